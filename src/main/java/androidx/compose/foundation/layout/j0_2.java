/*
 * Composable callback that keeps a flow overflow state and Function3 content. It forwards both,
 * with the composer and changed flags it receives, to ContextualFlowRowOverflow.Companion.d.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class j0_2 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The parameter order is content then state, the reverse of the order used in the call.
     */
    public j0_2(Function3 content, FlowLayoutOverflowState overflowState) {
        this.a = overflowState;
        this.b = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        return ((ContextualFlowRowOverflow.Companion) null).d(this.a, this.b, composer, changed);
    }
}
