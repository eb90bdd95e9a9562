/*
 * Provides one shared Boolean event bus for express-lane state, created on the first call.
 */
package nl.talririx.fmcore.models.eventbuses.cits;

import app.eventbus.EventBus;

public class ExpressLaneBus {
    private static EventBus<Boolean> sExpressLaneOpen;

    private ExpressLaneBus() {
    }

    /**
     * Synchronized on the class so that the null check and the assignment act as one step; two
     * threads calling at the same time cannot create two buses.
     */
    public static synchronized EventBus<Boolean> busExpressLaneOpen() {
        if (sExpressLaneOpen == null) {
            sExpressLaneOpen = new EventBus<>("busExpressLaneOpen", 0);
        }
        return sExpressLaneOpen;
    }
}
