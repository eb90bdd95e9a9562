/*
 * Lazily creates and then reuses a single EventBus for app-wide lifecycle events; the synchronized
 * getter keeps two threads from each building their own bus on first use.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

public final class AppEventBus {

    private static EventBus<AppEventBus.GlobalAppEvent> sGlobalEventBus;

    public static synchronized EventBus<AppEventBus.GlobalAppEvent> busGlobalEvent() {
        if (sGlobalEventBus == null) {
            sGlobalEventBus = new EventBus<>("GlobalEvent", 1);
        }

        return sGlobalEventBus;
    }
    
    public enum GlobalAppEvent {
        APP_AUTO_CLOSED,
        SERVICE_STOPPED
    }
}
