package app.photopicker;

import android.graphics.Bitmap;

/** Shows the picture options once the current picture (null when there is none) is known. */
public interface PhotoPickerCallback {
    void showOptions(Bitmap current);
}
