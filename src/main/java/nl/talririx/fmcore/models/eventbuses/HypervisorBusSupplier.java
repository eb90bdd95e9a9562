/*
 * Function0 that chooses its result by the kind given at construction: kind 0 returns
 * HypervisorBus.createETAChangedBus(), and kind 1 and all others return Unit.INSTANCE.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HypervisorBusSupplier implements Function0 {
    public final int kind;

    public HypervisorBusSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HypervisorBus.createETAChangedBus();
            // Kind 1 has its own case but returns the same Unit.INSTANCE as the default, so only
            // kind 0 produces a bus.
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
