/*
 * Function0 that chooses its result by the kind fixed at construction: kind 0 returns
 * DriveStateBus.createDriveStateChangedBus(), and any other kind returns Unit.INSTANCE.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DriveStateBusSupplier implements Function0 {
    /**
     * Read on every invoke; kind 0 gives the bus, and a value such as 1 or -1 gives Unit.
     */
    public final int kind;

    public DriveStateBusSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DriveStateBus.createDriveStateChangedBus();
            default:
                return Unit.INSTANCE;
        }
    }
}
