/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage 1.x (not served by any registry): opens a
 * chooser between the gallery and the camera and hands the picked image to the callback as a
 * file in the app's cache.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the callback a new JPEG in the cache dir, copied from the gallery or encoded from the
 * camera's Bitmap, with the type of the latest openChooserWithGallery call.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    /** Request code of the chooser. */
    public static final int REQUEST_PICK_PICTURE = 0x7a01;
    private static int lastType;

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        lastType = type;
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, REQUEST_PICK_PICTURE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_PICK_PICTURE) {
            return;
        }
        boolean fromGallery = data != null && data.getData() != null;
        ImageSource source = fromGallery ? ImageSource.GALLERY : ImageSource.CAMERA;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCanceled(source, lastType);
            return;
        }
        try {
            File file = new File(activity.getCacheDir(), "easyimage_" + System.currentTimeMillis() + ".jpg");
            if (fromGallery) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                }
            } else {
                // Without EXTRA_OUTPUT, Android's camera puts only a small thumbnail Bitmap in
                // this extra.
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap == null) {
                    throw new IOException("The camera returned no picture");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            callback.onImagePicked(file, source, lastType);
        } catch (IOException | RuntimeException e) {
            callback.onImagePickerError(e, source, lastType);
        }
    }

    /** The camera here keeps no file of its own until it returns a picture, so there is none. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
