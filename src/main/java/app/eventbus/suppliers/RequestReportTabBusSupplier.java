/*
 * Kotlin Function0 that hands back whatever RequestReportTabBus.createBusRequestReportTab returns,
 * on every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.RequestReportTabBus;

public final class RequestReportTabBusSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return RequestReportTabBus.createBusRequestReportTab();
    }
}
