/*
 * Binds a ScrollingLogic and a NestedScrollScope. Each DragEvent.DragDelta it receives is passed
 * with both to ScrollableNode$drag$2$1.j, and the result is returned. Any other argument type
 * fails at the cast.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class DragDeltaHandler implements Function1 {
    public final ScrollingLogic scrollingLogic;
    public final NestedScrollScope nestedScrollScope;

    public DragDeltaHandler(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.nestedScrollScope = nestedScrollScope;
        this.scrollingLogic = scrollingLogic;
    }

    @Override
    public final Object invoke(Object p1) {
        return ScrollableNode$drag$2$1.j(this.nestedScrollScope, this.scrollingLogic, (DragEvent.DragDelta)p1);
    }
}
