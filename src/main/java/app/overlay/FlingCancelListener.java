/*
 * Watches each frame of a FlingAnimation and cancels it from its own update callback once it goes
 * beyond the screen height.
 */
package app.overlay;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

public final class FlingCancelListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final FlingAnimation flingAnimation;

    public FlingCancelListener(DismissTouchListener dismissTouchListener, FlingAnimation flingAnimation) {
        this.flingAnimation = flingAnimation;
    }

    // Stops the fling once it has moved past the screen height
    @Override
    public final void onAnimationUpdate(DynamicAnimation dynamicAnimation, float value, float velocity) {
        // The check is strict, so a value equal to the screen height still lets the fling run one
        // more frame.
        if (value > DismissTouchListener.getScreenHeight()) {
            this.flingAnimation.cancel();
        }
    }
}
