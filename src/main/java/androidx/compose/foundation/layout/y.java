/*
 * Composable callback that captures an overflow Function3 and a FlowLayoutOverflowState. It passes
 * both, with the composer and the changed-flags integer, to
 * ContextualFlowColumnOverflow.Companion.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class y implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The parameters arrive as overflow then state, but the state is stored in a, because the call
     * below passes the state first.
     */
    public y(Function3 overflow, FlowLayoutOverflowState overflowState) {
        this.a = overflowState;
        this.b = overflow;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        return ((ContextualFlowColumnOverflow.Companion) null).c(a, b, composer, intValue);
    }
}
