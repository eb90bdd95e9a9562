/*
 * Lazy supplier that returns the result of SaveableStateHolderKt.a on each invoke.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    @Override // nc.a_2
    public final Object invoke() {
        return SaveableStateHolderKt.a();
    }
}
