/*
 * Variants 0 and 1 return Unit; any other variant builds a new default NetworkRequest on every
 * call, so callers get a fresh request object each time instead of a shared one.
 */
package app.parking.ui;

import android.net.NetworkRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkRequestProvider implements Function0 {
    public final int variant;

    public NetworkRequestProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return new NetworkRequest.Builder().build();
        }
    }
}
