package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.LaneGuidanceBus;

import yb.b0_2;

public final class LaneGuidanceBusSupplier implements nc.a_2 {
    public final int id;

    public LaneGuidanceBusSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Id 0 yields the lane guidance state bus; any other id returns b0_2.a.
        switch (this.id) {
            case 0:
                return LaneGuidanceBus.createBusLaneGuidanceState();
            default:
                return b0_2.a;
        }
    }
}
