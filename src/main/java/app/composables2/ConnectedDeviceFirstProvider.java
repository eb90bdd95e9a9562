package app.composables2;

import nl.talririx.models.eventbuses.ConnectedDeviceBusKt;

public final class ConnectedDeviceFirstProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Set at construction; only 0 returns Unit, so 1, negative values and larger values all call
     * the bus factory.
     */
    public final int type;

    public ConnectedDeviceFirstProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0 returns kotlin.Unit.INSTANCE. Any other type calls createBusDeviceInformationUpdated on each
        // invoke.
        switch (type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return ConnectedDeviceBusKt.createBusDeviceInformationUpdated();
        }
    }
}
