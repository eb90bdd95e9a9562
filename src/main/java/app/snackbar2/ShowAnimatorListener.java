/*
 * Fades a bar's content in near the end of the bar's own animation. On start, child a, plus b_4
 * when visible, go from transparent to opaque over the bar's a duration. The fade is delayed so
 * that it finishes when the bar's c duration has elapsed. On end, the bar's d is called.
 */
package app.snackbar2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowAnimatorListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.d();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        SnackbarContentCallback contentCallback = this.bar.j;
        int totalDuration = this.bar.c;
        int fadeDuration = this.bar.a;
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentCallback;
        // Starting at alpha 0 keeps the content invisible until its delayed fade begins.
        snackbarContentLayout.a.setAlpha(0.0f);
        // E.g. c = 250 and a = 180 give a 70 ms delay, then a 180 ms fade, ending at 250 ms.
        long startDelay = totalDuration - fadeDuration;
        long duration = fadeDuration;
        snackbarContentLayout.a.animate().alpha(1.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(startDelay).start();
        // Only a visible b_4, where VISIBLE is 0, is reset and faded.
        if (snackbarContentLayout.b_4.getVisibility() == 0) {
            snackbarContentLayout.b_4.setAlpha(0.0f);
            snackbarContentLayout.b_4.animate().alpha(1.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(startDelay).start();
        }
    }
}
