/*
 * Adapts DragGestureDetectorKt.l to Function0, returning its result unchanged.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class MapFragment implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.l();
    }
}
