/*
 * Function1 adapter that casts its argument to CreationExtras and returns whatever the decorator
 * helper a produces for it.
 */
package androidx.lifecycle.viewmodel.navigation3;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        return ViewModelStoreNavEntryDecoratorKt__ViewModelStoreNavEntryDecoratorKt.a((CreationExtras) obj);
    }
}
