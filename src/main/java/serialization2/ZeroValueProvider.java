package serialization2;

import functions2.a_2;

/**
 * Returns the same JsonStringLiteral.INSTANCE on every call, creating nothing new.
 */
public final class ZeroValueProvider implements a_2 {
    @Override
    public final Object invoke() {
        return JsonStringLiteral.INSTANCE;
    }
}
