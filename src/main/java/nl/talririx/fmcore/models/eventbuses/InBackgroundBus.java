/*
 * Builds one Boolean bus for background-state changes on the first request and reuses it
 * afterwards; the getter is synchronized so concurrent first calls get the same bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

public final class InBackgroundBus {

    private static EventBus<Boolean> sInBackgroundBus;

    public static synchronized EventBus<Boolean> busInBackgroundChanged() {
        if (sInBackgroundBus == null) {
            sInBackgroundBus = new EventBus<>("InBackground", 0);
        }

        return sInBackgroundBus;
    }
}
