/*
 * Shows a titled list dialog of photo actions. The row positions go to PhotoPickerClickListener,
 * which reports the chosen PhotoAction to pickerListener, and a cancel button closes the dialog.
 */
package app.settings5;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;

import app.photopicker.PhotoPickerCallback;
import app.photopicker.PhotoPickerListener;
import dialog.ThemedAlertDialogBuilder;

import rge.tech.usuarios.R;

public class PhotoPickerDialog implements PhotoPickerCallback {
    public final Context context;
    public final PhotoPickerListener pickerListener;

    public PhotoPickerDialog(Context context, PhotoPickerListener pickerListener) {

        this.context = context;
        this.pickerListener = pickerListener;
    }

    @Override
    public void showOptions(Bitmap current) {
        // Rows are numbered as they are added: with a current bitmap, delete is 0, library 1 and
        // camera 2; without one, delete stays -1 and library and camera are 0 and 1.
        boolean hasImage = current != null;
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.dialog_list_item);
        int index = 0;
        int removeImage = -1;
        if (hasImage) {
            removeImage = index++;
            arrayAdapter.add(context.getString(R.string.delete_current_picture));
        }
        int pickFromLibrary = index++;
        int takePicture = index++;
        arrayAdapter.add(context.getString(R.string.pick_from_library));
        arrayAdapter.add(context.getString(R.string.take_picture));
        final ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(context);

        builder.setTitle(R.string.edit_profile_picture)
                .setAdapter(arrayAdapter, new PhotoPickerClickListener(pickerListener, removeImage, pickFromLibrary, takePicture))
                .setPositiveButton(R.string.cancel, new CancelClickListener())
                .show();
    }
}
