/*
 * On the first pre-draw pass, makes the view's status bar background transparent if the view has
 * one.
 */
package app.overlay;

import android.view.View;
import android.view.ViewTreeObserver;

public final class StatusBarTransparencyListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;

    public StatusBarTransparencyListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing itself first means the hook runs only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        View statusBarBackground = view.findViewById(android.R.id.statusBarBackground);
        if (statusBarBackground != null) {
            statusBarBackground.setBackgroundColor(0);
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
