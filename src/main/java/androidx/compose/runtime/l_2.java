/*
 * Two-argument callback that keeps a remember manager and a slot writer. It unboxes its first
 * argument as an int and forwards all four values to ComposerImplKt.b.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    public final RememberManager manager;
    public final SlotWriter writer;

    public l_2(SlotWriter slotWriter, RememberManager rememberManager) {
        this.manager = rememberManager;
        this.writer = slotWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer first argument makes this unboxing cast throw.
        int intValue = (Integer) obj;
        return ComposerImplKt.b(this.manager, this.writer, intValue, obj2);
    }
}
