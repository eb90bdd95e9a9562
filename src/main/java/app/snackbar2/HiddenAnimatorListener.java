/*
 * Animation listener that calls the bar's d once its animation ends, leaving the adapter's other
 * callbacks empty.
 */
package app.snackbar2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class HiddenAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public HiddenAnimatorListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Runs after cancellation as well, because Animator reports end after cancel.
        this.bar.d();
    }
}
