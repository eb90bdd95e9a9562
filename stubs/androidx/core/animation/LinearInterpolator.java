// Stand-in for androidx.core:core-animation (not served by Maven): constant rate of change.
package androidx.core.animation;

public class LinearInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
