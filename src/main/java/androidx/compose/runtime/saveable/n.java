package androidx.compose.runtime.saveable;

import functions2.a_2;

/**
 * Takes no arguments and returns SaveableStateRegistryKt.a() on every call.
 */
public final class n implements a_2 {
    @Override // nc.a_2
    public final Object invoke() {
        return SaveableStateRegistryKt.a();
    }
}
