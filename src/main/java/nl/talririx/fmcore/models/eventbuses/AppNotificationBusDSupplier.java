/*
 * Function0 that picks its result by the kind given at construction: kind 0 returns
 * AppNotificationBus.createEarlyWarningNotificationAABus(), and any other kind returns
 * Unit.INSTANCE.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AppNotificationBusDSupplier implements Function0 {
    /**
     * Fixed at construction; only the value 0 makes invoke build a bus, and all other values
     * return Unit.
     */
    public final int kind;

    public AppNotificationBusDSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppNotificationBus.createEarlyWarningNotificationAABus();
            default:
                return Unit.INSTANCE;
        }
    }
}
