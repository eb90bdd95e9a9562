/*
 * Function0 whose result is picked by the constructor id: 0 returns
 * LaneGuidanceBus.createBusLaneGuidanceState(), and any other id returns Unit.INSTANCE, so callers
 * can receive either type.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.LaneGuidanceBus;

import kotlin.Unit;

public final class LaneGuidanceBusSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;

    public LaneGuidanceBusSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return LaneGuidanceBus.createBusLaneGuidanceState();
            default:
                return Unit.INSTANCE;
        }
    }
}
