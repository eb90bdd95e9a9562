package app.hud2;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the view when its animation starts; the cancel, repeat and end callbacks do nothing.
 */
public final class ShowOnAnimationStartListener implements Animator.AnimatorListener {
    public final View view;

    public ShowOnAnimationStartListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
