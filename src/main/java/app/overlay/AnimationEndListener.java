/*
 * When a dynamic animation ends, whether cancelled or finished, resets the dismiss gesture's
 * stored position and velocity. It then runs the owner's dismiss action if one is set.
 */
package app.overlay;

import androidx.dynamicanimation.animation.DynamicAnimation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AnimationEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final DismissTouchListener owner;

    public AnimationEndListener(DismissTouchListener dismissTouchListener) {
        this.owner = dismissTouchListener;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        // These fields are static on TouchState, so every DismissTouchListener shares them, and
        // the reset happens before the dismiss action can run.
        DismissTouchListener.TouchState.lastY = 0.0f;
        DismissTouchListener.TouchState.velocityY = 0.0f;
        Function0<Unit> dismissAction = this.owner.getDismissAction();
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
