/*
 * Supplier that returns the JsonStringLiteral singleton on every invoke call.
 */
package serialization2;

import kotlin.jvm.functions.Function0;

public final class ZeroValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return JsonStringLiteral.INSTANCE;
    }
}
