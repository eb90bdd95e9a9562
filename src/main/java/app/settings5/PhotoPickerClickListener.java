/*
 * Turns a tap on a photo option row into a PhotoAction for the listener by matching the row
 * against the three indices it was built with. With a null listener, or a row that matches none of
 * them, nothing happens.
 */
package app.settings5;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import app.photopicker.PhotoAction;
import app.photopicker.PhotoPickerListener;

public class PhotoPickerClickListener implements DialogInterface.OnClickListener {
    public final int deleteIndex;
    public final int takePictureIndex;
    public final int selectPictureIndex;
    public final PhotoPickerListener androidPhotoPickerListener;

    public PhotoPickerClickListener(@Nullable PhotoPickerListener photoPickerListener, int deleteIndex, int takePictureIndex, int selectPictureIndex) {

        this.androidPhotoPickerListener = photoPickerListener;
        this.deleteIndex = deleteIndex;
        this.takePictureIndex = takePictureIndex;
        this.selectPictureIndex = selectPictureIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        if (androidPhotoPickerListener != null) {
            // When no delete row exists, deleteIndex is -1 and no tapped row matches it.
            if (index == deleteIndex) {
                androidPhotoPickerListener.onPhotoAction(PhotoAction.DELETE_CURRENT);
            } else if (index == takePictureIndex) {
                // The row given as takePictureIndex sends PICK_FROM_LIBRARY and the one given as
                // selectPictureIndex sends TAKE_A_PICTURE; PhotoPickerDialog passes its library
                // row and camera row in that order.
                androidPhotoPickerListener.onPhotoAction(PhotoAction.PICK_FROM_LIBRARY);
            } else if (index == selectPictureIndex) {
                androidPhotoPickerListener.onPhotoAction(PhotoAction.TAKE_A_PICTURE);
            }
        }
    }
}
