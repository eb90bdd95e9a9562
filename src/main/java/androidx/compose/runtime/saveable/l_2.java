/*
 * Function that casts its argument to a Map and returns SaveableStateHolderImpl.a applied to it.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

public final class l_2 implements kotlin.jvm.functions.Function1 {
    @Override // nc.l_2
    public final Object invoke(Object value) {
        return SaveableStateHolderImpl.a((Map) value);
    }
}
