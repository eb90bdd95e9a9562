package app.settings5;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;

import dashboard.SmileyPictureActionHandler;

import dialog.ThemedAlertDialogBuilder;

import rge.tech.usuarios.R;

/**
 * Callback for SmileyPictureLoader that shows a themed list dialog of picture options once the
 * current picture is known. It then hands the list positions to PictureActionClickListener so each
 * position maps to the right action.
 */
public final class PictureOptionsDialog implements SmileyPictureLoader.PictureLoadCallback {
    public final Context context;
    public final SmileyPictureActionHandler actionHandler;

    public PictureOptionsDialog(Context context, SmileyPictureActionHandler actionHandler) {
        this.context = context;
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // Index of the library option; camera always follows it.
        int i;
        Context context = this.context;
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.dialog_list_item);
        int i2;
        // The delete option is only offered when a picture exists; it shifts the other indices by one.
        if (bitmap != null) {
            arrayAdapter.add(context.getString(R.string.delete_current_picture));
            i2 = 0;
            i = 1;
        } else {
            // -1 matches no list position, so the listener cannot fire delete when no picture
            // exists.
            i2 = -1;
            i = 0;
        }
        arrayAdapter.add(context.getString(R.string.pick_from_library));
        arrayAdapter.add(context.getString(R.string.take_picture));
        // Camera index is i + 1, giving 2 with a picture and 1 without. The title is empty, and
        // the positive button only cancels the dialog through CancelClickListener2.
        new ThemedAlertDialogBuilder(context).setTitle("").setAdapter(arrayAdapter, new PictureActionClickListener(actionHandler, i2, i, i + 1)).setPositiveButton(R.string.cancel, new CancelClickListener2()).show();
    }
}
