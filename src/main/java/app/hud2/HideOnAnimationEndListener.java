/*
 * Animator listener that hides its view once the animation ends and leaves the view untouched on
 * start, repeat and cancel.
 */
package app.hud2;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    /**
     * A cancel does not hide the view here, but Android calls onAnimationEnd right after
     * onAnimationCancel.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view also stops taking layout space.
        this.view.setVisibility(View.GONE);
    }
}
