/*
 * Adapts MouseWheelScrollingLogic$busyReceive$2$job$1.j to Function1; its argument must be a boxed
 * Long.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class MouseWheelTimeFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.j((Long)p1);
    }
}
