/*
 * Kotlin Function0 that returns whatever AndroidAutoEventBus.createDarkModeBus produces, so it can
 * act as a lazy initializer.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class AndroidAutoBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AndroidAutoEventBus.createDarkModeBus();
    }
}
