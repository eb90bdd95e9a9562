/*
 * Runs the given action, then resets the view to zero translation and a scale of 1 on both axes.
 */
package app.hud2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ResetViewRunnable implements Runnable {
    public final Function0 action;
    public final View view;

    public ResetViewRunnable(View view, Function0 action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        // The action runs before the reset, so it still sees the old translation and scale.
        this.action.invoke();
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }
}
