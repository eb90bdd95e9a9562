package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

/**
 * Initializer for RouteBus's updated-bus lazy; each invoke builds another bus.
 */
public final class RouteBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RouteBus.createBusUpdated();
    }
}
