/*
 * Animator listener that makes its ImageView visible as soon as the animation starts, so a view
 * that was hidden beforehand shows for the whole run. End, cancel and repeat leave visibility
 * unchanged.
 */
package app.main.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class ImageRevealListener implements Animator.AnimatorListener {

    public ImageRevealListener(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    public final ImageView view;

}
