/*
 * Function0 whose type either yields Unit or forwards to createBusDfuEvents, returning that call's
 * result.
 */
package app.composables2;

import nl.talririx.models.eventbuses.ConnectedDeviceBusKt;

public final class ConnectedDeviceSecondProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Set at construction; only 0 returns Unit, and every other value takes the DFU events branch.
     */
    public final int type;

    public ConnectedDeviceSecondProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0 returns kotlin.Unit.INSTANCE. Any other type calls createBusDfuEvents on each invoke.
        switch (type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return ConnectedDeviceBusKt.createBusDfuEvents();
        }
    }
}
