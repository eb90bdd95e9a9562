/*
 * Countdown that hides its HUD toast when the given duration ends; ticks arrive every second but
 * do nothing.
 */
package app.hud.views;

import android.os.CountDownTimer;

import nl.talririx.features.hud.views.custom.HUDToastView;

public final class ToastCountDownTimer extends CountDownTimer {

    public final HUDToastView view;

    public ToastCountDownTimer(HUDToastView view, long durationMs) {
        // 1000L is the tick interval in milliseconds.
        super(durationMs, 1000L);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        view.hide();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
