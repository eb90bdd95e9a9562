/*
 * Kotlin Function0 whose invoke returns the result of
 * BusEnvironmentalZoneKt.createEnvironmentalZoneWarningBus, so it can be passed wherever an
 * initializer is expected.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class BusEnvironmentalZoneSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BusEnvironmentalZoneKt.createEnvironmentalZoneWarningBus();
    }
}
