package androidx.compose.runtime.saveable;

import functions2.a_2;

/**
 * Takes no arguments and returns SaveableStateHolderKt.a() on every call.
 */
public final class m implements a_2 {
    @Override // nc.a_2
    public final Object invoke() {
        return SaveableStateHolderKt.a();
    }
}
