package evcl.energyabsolute.co.th.evcl.center.library;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.databinding.PictureActionBinding;

/**
 * Crop screen for the profile picture. With the extras action "gallery" and path (an image URI)
 * it crops that image; without them it takes a photo with the camera first. The crop goes to
 * Var.cropBitmap and the screen returns RESULT_OK with a non-empty extras bundle, which is what
 * the callers check. Leaving without cropping returns RESULT_CANCELED and no intent.
 */
public class PictureAction extends AppCompatActivity {

    private static final int CAMERA = 1;

    private final Activity activity = this;
    PictureActionBinding B;
    /** The MediaStore entry the camera writes into; deleted when this screen finishes. */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        B = DataBindingUtil.setContentView(activity, R.layout.picture_action);
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        B.crop.setOnClickListener(view -> onCrop());
        try {
            Intent intent = getIntent();
            if ("gallery".equals(intent.getStringExtra("action"))) {
                B.cropImageView.setImageUriAsync(Uri.parse(intent.getStringExtra("path")));
            } else if (b == null) {
                openCamera();
            } else {
                // Recreated while or after the camera ran: the photo is in the saved entry.
                cameraUri = b.getParcelable("cameraUri");
                if (cameraUri != null)
                    B.cropImageView.setImageUriAsync(cameraUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void openCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "picture_action");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA);
        } catch (Exception e) {
            // No camera app, or no entry to write the photo into.
            e.printStackTrace();
            finish();
        }
    }

    private void onCrop() {
        try {
            // Nothing happens until the picture is shown.
            Bitmap bitmap = B.cropImageView.getCroppedImage();
            if (bitmap != null) {
                Var.cropBitmap = bitmap;
                Intent data = new Intent();
                data.putExtra("crop", true);
                setResult(RESULT_OK, data);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK && cameraUri != null)
                B.cropImageView.setImageUriAsync(cameraUri);
            else
                finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onDestroy() {
        try {
            if (isFinishing() && cameraUri != null)
                getContentResolver().delete(cameraUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
