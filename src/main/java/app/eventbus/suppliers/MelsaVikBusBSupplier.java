/*
 * Function0 keyed by the constructor id: only id 0 yields a value, from
 * MelsaVikBus.createBusTalneLio(), and invoking it with any other id throws IllegalStateException.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.MelsaVikBus;

public final class MelsaVikBusBSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;

    public MelsaVikBusBSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return MelsaVikBus.createBusTalneLio();
            default:
                throw new IllegalStateException("No typography provided");
        }
    }
}
