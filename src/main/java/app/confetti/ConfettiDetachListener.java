/*
 * When the confetti view leaves its window, cancels the launcher's running animator if there is
 * one and, only while the view's flag b is still false, sets it and asks the view's parent for a
 * new layout.
 */
package app.confetti;

import android.animation.ValueAnimator;
import android.view.View;

import com.github.jinatonic.confetti.ConfettiView;

public final class ConfettiDetachListener implements View.OnAttachStateChangeListener {
    public final ConfettiLauncher emitter;

    public ConfettiDetachListener(ConfettiLauncher emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        final ValueAnimator anim = emitter.animator;
        if (anim != null) {
            anim.cancel();
        }
        final ConfettiView view$ = emitter.view;
        if (!view$.b) {
            view$.b = true;
            view$.getParent().requestLayout();
        }
    }
}
