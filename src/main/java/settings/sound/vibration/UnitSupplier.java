/*
 * Takes no arguments and returns Unit each time it is invoked.
 */
package settings.sound.vibration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
