/*
 * Hands out two navigation buses, each created on the first request and then reused: one for
 * custom direction types and one for NavigationDirection updates. Both getters are static
 * synchronized, so they share the class lock and never build a second bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import app.navigation4.NavigationDirection;

import nl.talririx.fmcore.models.enums.NavigationDirectionType;

public class NavigationBus {

    private static EventBus<NavigationDirectionType> sNewCustomDirectionBus;
    private static EventBus<NavigationDirection> sNewDirectionBus;

    public static synchronized EventBus<NavigationDirectionType> busNewCustomDirection() {
        if (sNewCustomDirectionBus == null) {
            sNewCustomDirectionBus = new EventBus<>("NewNavigationCustomDirectionBus", 0);
        }

        return sNewCustomDirectionBus;
    }

    public static synchronized EventBus<NavigationDirection> busNewDirection() {
        if (sNewDirectionBus == null) {
            sNewDirectionBus = new EventBus<>("NewNavigationDirectionBus", 0);
        }

        return sNewDirectionBus;
    }
}
