package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import kotlin.jvm.functions.Function1;

/**
 * Adapts AnimationDataConverter.a to Function1, casting its argument to AnimationVector4D.
 */
public final class PermissionRequestAction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnimationDataConverter.a((AnimationVector4D)p1);
    }
}
