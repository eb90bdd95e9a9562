package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.VerifyReportBus;

/**
 * Returns whatever createBusVerifyReport produces, on every call.
 */
public final class VerifyReportBusBSupplier implements nc.a_2 {
    @Override
    public final Object invoke() {
        return VerifyReportBus.createBusVerifyReport();
    }
}
