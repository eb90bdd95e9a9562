package androidx.compose.runtime;

import nl.talririx.models.eventbuses.ConnectedDeviceBusKt;

/**
 * This holds no target, and each call builds a fresh value from the factory that kind selects.
 */
public final class BusBluetoothAdapterStatusLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public BusBluetoothAdapterStatusLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                return ConnectedDeviceBusKt.createBusBluetoothAdapterStatus();
        }
    }
}
