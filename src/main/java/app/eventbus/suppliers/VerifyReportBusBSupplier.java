/*
 * Kotlin Function0 that hands back whatever VerifyReportBus.createBusVerifyReport returns, on
 * every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.VerifyReportBus;

public final class VerifyReportBusBSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return VerifyReportBus.createBusVerifyReport();
    }
}
