/*
 * Shares one Boolean bus for night mode being active, built once on the first
 * getBusNightmodeActive call. createNightmodeActiveBus returns a new, separate instance on each
 * call.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NightmodeBus {

    private static final Lazy busNightmodeActiveLazy = LazyKt.lazy(new NightmodeBusSupplier());

    public static EventBus createNightmodeActiveBus() {
        return busNightmodeActiveFactory();
    }

    private static EventBus busNightmodeActiveFactory() {
        return new EventBus<>("NightmodeActiveBus", 0);
    }

    public static final EventBus<Boolean> getBusNightmodeActive() {
        return (EventBus)busNightmodeActiveLazy.getValue();
    }
}
