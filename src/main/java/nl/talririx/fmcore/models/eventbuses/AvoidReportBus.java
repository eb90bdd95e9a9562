/*
 * Offers the shared avoid-report bus, created on the first getBusAvoidReport call by a Lazy
 * wrapped around a supplier, and a create method that builds a separate bus on each call.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AvoidReportBus {

    private static final Lazy busAvoidReportLazy = LazyKt.lazy(new AvoidReportBusSupplier(0));

    public static EventBus createAvoidReportBus() {
        return busAvoidReportFactory();
    }

    private static EventBus busAvoidReportFactory() {
        return new EventBus<>("AvoidReportEvent", 1);
    }

    public static final EventBus<ReportAvoidanceBus> getBusAvoidReport() {
        return (EventBus)busAvoidReportLazy.getValue();
    }
}
