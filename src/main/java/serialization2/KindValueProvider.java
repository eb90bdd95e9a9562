/*
 * Supplier that picks its result by the kind fixed at construction.
 */
package serialization2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class KindValueProvider implements Function0 {
    public final int kind;

    public KindValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields JsonNumberSerializer.INSTANCE; any other kind, e.g. 1 or -1, yields
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return JsonNumberSerializer.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
