/*
 * Lazy supplier that returns the result of SaveableStateRegistryKt.a on each invoke.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    @Override // nc.a_2
    public final Object invoke() {
        return SaveableStateRegistryKt.a();
    }
}
