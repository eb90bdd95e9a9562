/*
 * Lazy supplier whose invoke returns the result of ManagedRetainedValuesStoreKt.a, computed anew
 * on every call.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    @Override // nc.a_2
    public final Object invoke() {
        return ManagedRetainedValuesStoreKt.a();
    }
}
