/*
 * Function0 that switches on the kind given at construction: kind 0 returns
 * AvoidReportBus.createAvoidReportBus(), and every other kind returns Unit.INSTANCE instead.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AvoidReportBusSupplier implements Function0 {
    /**
     * Set once by the constructor; new AvoidReportBusSupplier(0) yields the bus, and new
     * AvoidReportBusSupplier(2) yields Unit.
     */
    public final int kind;

    public AvoidReportBusSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AvoidReportBus.createAvoidReportBus();
            default:
                return Unit.INSTANCE;
        }
    }
}
