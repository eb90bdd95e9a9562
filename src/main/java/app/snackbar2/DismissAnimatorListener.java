/*
 * Animation listener bound to one bar and one dismiss event code. Only when the animation ends,
 * and not when it starts, does it hand that code to the bar's c.
 */
package app.snackbar2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public DismissAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int dismissEvent) {
        this.bar = baseTransientBottomBar;
        this.dismissEvent = dismissEvent;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Animator also reports end after a cancel, so this call runs for cancelled animations
        // too.
        this.bar.c(this.dismissEvent);
    }
}
