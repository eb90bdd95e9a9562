/*
 * Fallback entry provider: for any navigation key without a registered entry it throws
 * IllegalStateException that names the key.
 */
package account3;

import kotlin.jvm.functions.Function1;

public final class UnknownScreenHandler implements Function1 {
    public static final UnknownScreenHandler INSTANCE = new UnknownScreenHandler();

    @Override
    public final Object invoke(Object key) {
        throw new IllegalStateException("Unknown screen " + key);
    }
}
