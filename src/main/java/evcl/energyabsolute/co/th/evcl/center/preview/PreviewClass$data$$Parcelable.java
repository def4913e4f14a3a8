/*
 * Carries one PreviewClass.data item through an Android Parcel for Parceler, writing an identity
 * number before the fields so that an instance met twice in one write is stored only once. CREATOR
 * and writeToParcel each start a fresh IdentityCollection, so this sharing covers a single parcel
 * only. write and read must handle path and then extension in the same order, or the fields come
 * back swapped.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreviewClass$data$$Parcelable implements Parcelable, ParcelWrapper<PreviewClass.data> {

    private PreviewClass.data data;

    public static final Creator<PreviewClass$data$$Parcelable> CREATOR = new Creator<PreviewClass$data$$Parcelable>() {
        @Override
        public PreviewClass$data$$Parcelable createFromParcel(Parcel parcel) {
            return new PreviewClass$data$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreviewClass$data$$Parcelable[] newArray(int size) {
            return new PreviewClass$data$$Parcelable[size];
        }
    };

    public PreviewClass$data$$Parcelable(PreviewClass.data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one identity int per instance. A key already in the collection is reused, otherwise a
     * new one is assigned and the fields follow it.
     */
    public static void write(PreviewClass.data data, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // If the same item is written twice with one collection, the first call writes its new
        // key, path and extension, and the second call writes only that key.
        int identity = identityCollection.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(data));
            parcel.writeString(data.path);
            parcel.writeString(data.extension);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PreviewClass.data getParcel() {
        return data;
    }

    /**
     * Reads the identity first. A known identity returns the instance already built, while a
     * reserved one means that instance is still being built, and reading stops with an exception.
     * Otherwise a new object is registered under both a reserved key and the identity before its
     * fields are read, so a repeated identity resolves to this same object.
     */
    public static PreviewClass.data read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PreviewClass.data) identityCollection.get(identity);
        }

        int key = identityCollection.reserve();
        PreviewClass.data data = new PreviewClass.data();
        identityCollection.put(key, data);
        identityCollection.put(identity, data);
        data.path = parcel.readString();
        data.extension = parcel.readString();

        return data;
    }
}
