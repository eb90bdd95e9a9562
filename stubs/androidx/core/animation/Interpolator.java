// Stand-in for androidx.core:core-animation (not served by Maven): the interpolator type.
package androidx.core.animation;

import android.animation.TimeInterpolator;

public interface Interpolator extends TimeInterpolator {
}
