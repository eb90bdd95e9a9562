/*
 * Click listener that, for kind 0, answers an EmergencyCallSheet with true, and for any other kind
 * starts the download of an ElbeNiaBackgroundDownloadDialog. The clicked view is not used.
 */
package app.ui.clicklisteners;

import android.view.View;

import app.dialog6.ElbeNiaBackgroundDownloadDialog;

public final class ShowOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShowOnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EmergencyCallSheet) obj).onAnswer(true);
                return;
            default:
                ((ElbeNiaBackgroundDownloadDialog) obj).startDownload();
                return;
        }
    }
}
