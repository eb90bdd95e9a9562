package app.hud.views;

import android.view.View;

import nl.talririx.features.hud.views.custom.HUDToastView;

/**
 * Clicks on the toast end here and change no state.
 */
public final class ToastClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The click is consumed without any further action.
        float offset = HUDToastView.Companion.getHIDE_TRANSLATION_DP();
    }
}
