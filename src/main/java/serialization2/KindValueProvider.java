package serialization2;

import functions2.a_2;
import yb.b0_2;

public final class KindValueProvider implements a_2 {
    public final int kind;

    public KindValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 yields JsonNumberSerializer.INSTANCE; any other value, including negatives,
        // yields b0_2.a.
        switch (this.kind) {
            case 0:
                return JsonNumberSerializer.INSTANCE;
            default:
                return b0_2.a;
        }
    }
}
