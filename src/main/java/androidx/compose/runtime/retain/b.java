package androidx.compose.runtime.retain;

import functions2.a_2;

/**
 * Takes no arguments and returns LocalRetainedValuesStoreKt.b() on every call, uncached.
 */
public final class b implements a_2 {
    @Override // nc.a_2
    public final Object invoke() {
        return LocalRetainedValuesStoreKt.b();
    }
}
