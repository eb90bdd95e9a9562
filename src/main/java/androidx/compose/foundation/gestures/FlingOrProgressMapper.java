/*
 * A one-argument function. With classId 0 it passes a Float to TargetedFlingBehaviorKt.a; with any
 * other value it passes a KeyframesSpecConfig to ProgressIndicatorKt.f, returning the result
 * either way.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class FlingOrProgressMapper implements Function1 {
    public final int classId;

    public FlingOrProgressMapper(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            default: {
                return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig)p1);
            }
            case 0: {
                // An argument that is not a Float fails at the cast.
                return TargetedFlingBehaviorKt.a((Float)p1);
            }
        }
    }
}
