/*
 * Function0 where kind 0 invokes target as a Function0 when it is not null and returns Unit. Any
 * other kind forwards target to SafeWindowLayoutComponentProvider.g and returns its result.
 */
package app.ui.compose;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableCallbackInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public NullableCallbackInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // A null target in kind 0 is a no-op rather than an error.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                return SafeWindowLayoutComponentProvider.g((SafeWindowLayoutComponentProvider) obj);
        }
    }
}
