/*
 * Imitates the device's media store for Robolectric: rows sit in a map keyed by a running id, each
 * with a file in a temporary folder, and insert registers that file's streams with the shadow
 * resolver.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: each
 * inserted item is a row with its values and a file in a temporary folder; its content is
 * written and read through the resolver, and its _data column names the file.
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, ContentValues> rows = new HashMap<>();
    private File folder;
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        try {
            folder = Files.createTempDirectory("media").toFile();
            folder.deleteOnExit();
            return true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a picture into the device's gallery, as a camera app would; its item's uri. */
    public static Uri addPicture(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = resolver.openOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return picture;
    }

    /** The item's id, or -1 for a collection. */
    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("[0-9]+") ? Long.parseLong(last) : -1;
    }

    private File file(long id) {
        return new File(folder, id + ".jpg");
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, file(id).getAbsolutePath());
        rows.put(id, row);
        try {
            file(id).createNewFile();
        } catch (IOException e) {
            return null;
        }
        // Robolectric's descriptors can't be closed on this JVM, so the item's streams are handed
        // to the resolver directly.
        Uri item = ContentUris.withAppendedId(uri, id);
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(item, () -> stream(() -> new FileOutputStream(file(id))));
        resolver.registerInputStreamSupplier(item, () -> stream(() -> new FileInputStream(file(id))));
        return item;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    private static <T> T stream(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Selection, its arguments and the sort order are ignored, and a collection uri gives an empty
     * cursor, unlike the real media store, which filters, sorts and lists the matching rows.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentValues row = rows.get(id(uri));
        String[] columns = projection != null ? projection : row == null ? new String[]{MediaStore.MediaColumns._ID} : row.keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        if (row != null) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(id(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = id(uri);
        if (rows.remove(id) == null) {
            return 0;
        }
        file(id).delete();
        return 1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = rows.get(id(uri));
        return row == null ? "vnd.android.cursor.dir/image" : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }
}
