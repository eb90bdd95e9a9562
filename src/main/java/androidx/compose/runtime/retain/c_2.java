package androidx.compose.runtime.retain;

import functions2.a_2;

/**
 * Takes no arguments and returns ManagedRetainedValuesStoreKt.a() on every call, uncached.
 */
public final class c_2 implements a_2 {
    @Override // nc.a_2
    public final Object invoke() {
        return ManagedRetainedValuesStoreKt.a();
    }
}
