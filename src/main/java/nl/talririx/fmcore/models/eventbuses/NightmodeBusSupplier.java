/*
 * Kotlin Function0 whose invoke returns NightmodeBus.createNightmodeActiveBus(), so it can serve
 * as an initializer for that bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class NightmodeBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NightmodeBus.createNightmodeActiveBus();
    }
}
