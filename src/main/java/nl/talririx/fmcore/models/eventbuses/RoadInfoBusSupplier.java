/*
 * Kotlin Function0 whose invoke returns RoadInfoBus.createMaxSpeedBus(), so it can act as a lazy
 * initializer for that bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class RoadInfoBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RoadInfoBus.createMaxSpeedBus();
    }
}
