package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.MelsaVikBus;

/**
 * Returns whatever createBusMelsaVikState produces, on every call.
 */
public final class MelsaVikBusASupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return MelsaVikBus.createBusMelsaVikState();
    }
}
