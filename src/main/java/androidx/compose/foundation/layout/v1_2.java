/*
 * Composable callback that captures an overflow Function3 and a FlowLayoutOverflowState. It passes
 * both, with the composer and the changed-flags integer, to FlowRowOverflow.Companion.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class v1_2 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The parameters arrive as overflow then state, but the state is stored in a, because the call
     * below passes the state first.
     */
    public v1_2(Function3 overflow, FlowLayoutOverflowState overflowState) {
        this.a = overflowState;
        this.b = overflow;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        return ((FlowRowOverflow.Companion) null).b(a, b, composer, intValue);
    }
}
