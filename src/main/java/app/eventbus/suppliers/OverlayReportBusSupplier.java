/*
 * Kotlin Function0 that hands back whatever OverlayReportBus.createBusDismissReport returns, on
 * every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.OverlayReportBus;

public final class OverlayReportBusSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return OverlayReportBus.createBusDismissReport();
    }
}
