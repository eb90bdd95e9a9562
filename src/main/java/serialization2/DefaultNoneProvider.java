/*
 * Supplier that returns the JsonEmptyObject singleton each time it is invoked.
 */
package serialization2;

import kotlin.jvm.functions.Function0;

public final class DefaultNoneProvider implements Function0 {
    @Override
    public final Object invoke() {
        return JsonEmptyObject.INSTANCE;
    }
}
