/*
 * Kotlin Function0 that hands back whatever ReportedBus.provideBusUserReportedEvent returns, on
 * every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.ReportedBus;

public final class ReportedBusBSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ReportedBus.provideBusUserReportedEvent();
    }
}
