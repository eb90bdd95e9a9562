/*
 * Lazy supplier whose invoke returns whatever LocalRetainedValuesStoreKt.b produces, on every
 * call.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    @Override // nc.a_2
    public final Object invoke() {
        return LocalRetainedValuesStoreKt.b();
    }
}
