/*
 * Starts the toast's hide timer when run; a toast with no timer is left as it is.
 */
package app.hud.views;

import android.os.CountDownTimer;

import nl.talririx.features.hud.views.custom.HUDToastView;

public final class ToastTimerStartRunnable implements Runnable {

    public final HUDToastView view;

    public ToastTimerStartRunnable(HUDToastView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The timer is read when the runnable runs, not when it is built, so a timer set in
        // between is the one started.
        CountDownTimer timer = view.getHideTimer();
        if (timer != null) {
            timer.start();
        }
    }
}
