/*
 * Adapts AnchoredDraggableState.Companion.d to Function2, casting its arguments to SaverScope and
 * AnchoredDraggableState.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class AnchoredDraggableSaverFunction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return AnchoredDraggableState.Companion.d((SaverScope)p1, (AnchoredDraggableState)p2);
    }
}
