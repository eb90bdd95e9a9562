package dialogs2;

import android.view.View;

import androidx.compose.material3.ku_2;

public final class ConfirmClickListener implements View.OnClickListener {

    public final UploadDialog dialog;

    public ConfirmClickListener(UploadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback is optional. The dialog is dismissed either way.
        ku_2 confirm = dialog.onConfirm;
        if (confirm != null) {
            confirm.invoke();
        }
        dialog.dismiss();
    }
}
