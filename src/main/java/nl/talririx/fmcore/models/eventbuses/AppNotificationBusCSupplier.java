/*
 * Function0 whose result depends on the kind fixed at construction: kind 0 returns
 * AppNotificationBus.createAtReportLocationBus(), and every other kind returns Unit.INSTANCE.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AppNotificationBusCSupplier implements Function0 {
    /**
     * Set once in the constructor; for example, kind 0 gives the bus, while kind 1 or -3 gives
     * Unit.INSTANCE.
     */
    public final int kind;

    public AppNotificationBusCSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppNotificationBus.createAtReportLocationBus();
            default:
                return Unit.INSTANCE;
        }
    }
}
