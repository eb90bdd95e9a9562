/*
 * Hides a HUD toast: it calls the toast's listener if one is set, makes the toast invisible and
 * then cancels its hide timer.
 */
package app.hud.views;

import android.os.CountDownTimer;
import android.view.View;

import nl.talririx.features.hud.views.custom.HUDToastView;

import app.hud2.ClearVisibleReportsAction;

public final class ToastHideRunnable implements Runnable {

    public final HUDToastView view;

    public ToastHideRunnable(HUDToastView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        HUDToastView view = this.view;
        ClearVisibleReportsAction hideAction = view.getListener();
        if (hideAction != null) {
            hideAction.invoke();
        }
        // The toast keeps its layout space while hidden.
        view.setVisibility(View.INVISIBLE);
        // Cancelling after hiding stops a pending countdown from finishing later and acting on a
        // toast that is already hidden.
        CountDownTimer timer = view.getHideTimer();
        if (timer != null) {
            timer.cancel();
        }
    }
}
