/*
 * One-argument function whose behavior is fixed by the kind passed to the constructor.
 */
package androidx.compose.runtime.saveable;

import kotlin.Unit;

public final class PaymentMethodSettingsScrollLambda implements kotlin.jvm.functions.Function1 {
    public final int a;

    public PaymentMethodSettingsScrollLambda(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.a;
        Object value = input;
        // Kind 1 only unboxes a Boolean and returns Unit. Kinds 2 and above negate an Integer, so
        // 5 becomes -5, and Integer.MIN_VALUE overflows and comes back unchanged.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            case 1:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(-((Integer) value).intValue());
        }
    }
}
