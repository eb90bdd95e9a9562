/*
 * Applies a stored alpha to a view when run.
 */
package app.hud2;

import android.view.View;

public final class SetAlphaRunnable implements Runnable {
    public final Float alpha;
    public final View view;

    public SetAlphaRunnable(View view, Float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        float value;
        View view = this.view;
        Float alpha = this.alpha;
        // A null alpha means fully opaque: for example, null sets 1.0 while 0.5f sets 0.5.
        if (alpha != null) {
            value = alpha.floatValue();
        } else {
            value = 1.0f;
        }
        view.setAlpha(value);
    }
}
