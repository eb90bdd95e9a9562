/*
 * Takes a Boolean, unboxes it and returns Unit; a non-Boolean argument fails the cast.
 */
package settings.sound.vibration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopBooleanListener implements Function1 {
    @Override
    public final Object invoke(Object arg0) {
        ((Boolean) arg0).booleanValue();
        return Unit.INSTANCE;
    }
}
