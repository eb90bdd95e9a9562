// Stand-in for androidx.core:core-animation (not served by Maven): starts fast and slows down.
package androidx.core.animation;

public class DecelerateInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
