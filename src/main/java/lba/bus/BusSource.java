/*
 * Supplies an event bus chosen by kind: 0 yields the bus from createBusLBAUpdated, and anything
 * else builds a new one.
 */
package lba.bus;

import app.eventbus.EventBus;

import kotlin.jvm.functions.Function0;

import nl.talririx.lba.bus.LBABus;

public final class BusSource implements Function0 {
    public final int kind;

    public BusSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LBABus.createBusLBAUpdated();
            // Every non-zero kind creates a fresh bus named busReportSelected on each call, so
            // repeated calls do not share one instance.
            default:
                return new EventBus<>("busReportSelected", 1);
        }
    }
}
