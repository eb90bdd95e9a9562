package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

/**
 * Adapts DragGestureDetectorKt.c to Function0, returning its result unchanged.
 */
public final class PortraitBlock implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.c();
    }
}
