/*
 * A Runnable that styles the SolvotixActivity's window and image to match the owning fragment's
 * extra-spacing setting. When the setting is on, it requests dark status bar icons and tints the
 * image dark gray. When it is off, it uses light-styled content and a white tint.
 */
package app.solvotix.ui2;

import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;


import nl.talririx.controllers.activities.solvotix.SolvotixActivity;

import rge.tech.usuarios.R;

public final class SolvotixThemeRunnable implements Runnable {
    public final BaseSolvotixFragment owner;

    public SolvotixThemeRunnable(BaseSolvotixFragment baseSolvotixFragment) {
        this.owner = baseSolvotixFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseSolvotixFragment baseSolvotixFragment = this.owner;
        // There may be no activity. Both the window flags and the tint are then skipped.
        SolvotixActivity solvotixActivity = baseSolvotixFragment.solvotixActivity.getValue();
        if (solvotixActivity != null) {
            // Read once so the window flags and the image tint use the same value.
            boolean extraSpacingEnabled = baseSolvotixFragment.isExtraSpacingEnabled();
            Window window = solvotixActivity.getWindow();
            // A missing window skips only the status bar styling. The image tint below is still
            // applied.
            if (window != null) {
                if (extraSpacingEnabled) {
                    // The light status bar flag gives dark status bar icons.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    // Without the light flag, status bar icons stay light. The layout-fullscreen
                    // flag is kept in both branches, so content still draws behind the status bar.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
            // The tint follows the same flag as the status bar icons, giving dark gray when extra
            // spacing is on and white otherwise.
            solvotixActivity.getBinding().imageView.setColorFilter(ContextCompat.getColor(solvotixActivity, extraSpacingEnabled ? R.color.fm_gray_900 : R.color.fm_white));
        }
    }
}
