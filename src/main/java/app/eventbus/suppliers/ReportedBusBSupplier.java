package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.ReportedBus;

/**
 * Returns whatever provideBusUserReportedEvent produces, on every call.
 */
public final class ReportedBusBSupplier implements nc.a_2 {
    @Override
    public final Object invoke() {
        return ReportedBus.provideBusUserReportedEvent();
    }
}
