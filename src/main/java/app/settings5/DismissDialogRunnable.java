/*
 * Dismisses whatever dialog a SoundOffPopupController holds in its scheduler field, then clears
 * that field.
 */
package app.settings5;

import android.app.Dialog;

public final class DismissDialogRunnable implements Runnable {
    public final SoundOffPopupController controller;

    public DismissDialogRunnable(SoundOffPopupController soundOffPopupController) {
        this.controller = soundOffPopupController;
    }

    @Override
    public final void run() {
        SoundOffPopupController soundOffPopupController=this.controller;
        Dialog dialog = soundOffPopupController.scheduler;
        if(dialog!=null)
            dialog.dismiss();
        // Cleared even when already null, so the controller never keeps a dismissed dialog.
        soundOffPopupController.scheduler = null;
    }
}
