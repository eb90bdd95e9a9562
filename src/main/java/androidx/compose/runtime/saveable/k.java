/*
 * Saver callback that forwards a SaverScope and a SaveableStateHolderImpl to
 * SaveableStateHolderImpl.d and returns its result.
 */
package androidx.compose.runtime.saveable;

public final class k implements kotlin.jvm.functions.Function2 {
    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        return SaveableStateHolderImpl.d((SaverScope) first, (SaveableStateHolderImpl) second);
    }
}
