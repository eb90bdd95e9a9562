/*
 * When the animator starts, the held ImageView is switched to VISIBLE. The other three callbacks
 * are empty, so a cancelled or finished animation leaves the view shown.
 */
package app.main.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class ImageShowListener implements Animator.AnimatorListener {

    public ImageShowListener(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public final ImageView view;
}
