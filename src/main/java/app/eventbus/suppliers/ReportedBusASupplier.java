/*
 * Kotlin Function0 that hands back whatever ReportedBus.provideBusUserReported returns, on every
 * invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.ReportedBus;

public final class ReportedBusASupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ReportedBus.provideBusUserReported();
    }
}
