/*
 * Creates a SoundOffDialog for the controller's activity and shows it. It records the dialog in
 * the controller's scheduler field so DismissDialogRunnable can later dismiss it.
 */
package app.settings5;

import app.ui.popups.SoundOffDialog;

public final class ShowProgressRunnable implements Runnable {
    public final SoundOffPopupController controller;

    public ShowProgressRunnable(SoundOffPopupController soundOffPopupController) {
        this.controller = soundOffPopupController;
    }

    @Override
    public final void run() {
        SoundOffPopupController soundOffPopupController=this.controller;
        SoundOffDialog soundOffDialog = new SoundOffDialog(soundOffPopupController.activity, soundOffPopupController);
        // Stored before show so a dismiss run afterwards finds the dialog.
        soundOffPopupController.scheduler = soundOffDialog;
        soundOffDialog.show();
    }
}
