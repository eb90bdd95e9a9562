/*
 * Supplier whose invoke always returns the JsonNullSerializer singleton instance.
 */
package serialization2;

import kotlin.jvm.functions.Function0;

public final class EmptyObjectProvider implements Function0 {
    @Override
    public final Object invoke() {
        return JsonNullSerializer.INSTANCE;
    }
}
