/*
 * Interpolator that plays an animation backwards: 0 maps to 1, 1 maps to 0, and 0.25 maps to 0.75.
 */
package app.core.coroutines;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return 1 - input;
    }
}
