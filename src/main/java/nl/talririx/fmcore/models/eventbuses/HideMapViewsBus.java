/*
 * Lazily creates one Boolean bus for hiding map views; the synchronized getter makes every caller
 * share a single instance.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

public final class HideMapViewsBus {

    private static EventBus<Boolean> sHideMapViewsBus;

    public static synchronized EventBus<Boolean> busHideMapViews() {
        if (sHideMapViewsBus == null) {
            sHideMapViewsBus = new EventBus<>("HideMapViews", 0);
        }

        return sHideMapViewsBus;
    }
}
