/*
 * Fades a bar's content out while the bar animates, then finishes it. On start, content child a,
 * plus b_4 when visible, fade from opaque to transparent over the bar's b_4 duration. On end, the
 * stored dismiss event code goes to the bar's c.
 */
package app.snackbar2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public HideAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int dismissEvent) {
        this.bar = baseTransientBottomBar;
        this.dismissEvent = dismissEvent;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.c(this.dismissEvent);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        SnackbarContentCallback contentCallback = this.bar.j;
        int fadeDuration = this.bar.b_4;
        // The cast assumes the bar's j is a SnackbarContentLayout; any other type throws
        // ClassCastException.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentCallback;
        // Resetting to 1 first makes the fade start fully opaque even if an earlier fade was cut
        // short.
        snackbarContentLayout.a.setAlpha(1.0f);
        long duration = fadeDuration;
        long startDelay = 0;
        // A zero delay starts the fade at the same moment the bar's animation starts.
        snackbarContentLayout.a.animate().alpha(0.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(0L).start();
        // 0 is View.VISIBLE; a hidden or gone b_4 keeps its alpha.
        if (snackbarContentLayout.b_4.getVisibility() == 0) {
            snackbarContentLayout.b_4.setAlpha(1.0f);
            snackbarContentLayout.b_4.animate().alpha(0.0f).setDuration(duration).setInterpolator(snackbarContentLayout.c).setStartDelay(startDelay).start();
        }
    }
}
