/*
 * CountDownTimer that waits the given milliseconds, ticking each second with no tick work, then
 * fades the held snack bar to alpha 0. It also slides the bar down by its own height over 100 ms.
 * SnackBarHideRunnable takes the bar out of layout when the animation ends.
 */
package app.snackbar;

import android.os.CountDownTimer;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarCountdownTimer extends CountDownTimer {

    public final CustomActionSnackBar snackBar;

    public SnackBarCountdownTimer(CustomActionSnackBar snackBar, long j) {
        super(j, 1000L);
        this.snackBar = snackBar;
    }

    // Slides the snack bar out and hides it once the countdown ends.
    @Override
    public final void onFinish() {
        CustomActionSnackBar snackBar = this.snackBar;
        ViewPropertyAnimator viewPropertyAnimatorAnimate = snackBar.animate();
        viewPropertyAnimatorAnimate.alpha(0.0f);
        // The height is read when the countdown finishes, so the slide distance matches the bar's
        // size at that moment.
        viewPropertyAnimatorAnimate.translationY(snackBar.getHeight());
        viewPropertyAnimatorAnimate.setDuration(100L);
        viewPropertyAnimatorAnimate.setInterpolator(new DecelerateInterpolator());
        // Hiding waits for the end action, so the view stays in layout while it fades and slides.
        viewPropertyAnimatorAnimate.withEndAction(new SnackBarHideRunnable(snackBar));
        viewPropertyAnimatorAnimate.start();
    }

    @Override
    public final void onTick(long j) {
    }
}
