/*
 * Stand-in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage is not served by any
 * registry): receives the picked image, an error or a cancellation.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
