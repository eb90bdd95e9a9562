/*
 * Declares one method that injects dependencies into a given TripActionNotificationReceiver
 * instance.
 */
package receiverinjection;

import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver;

public interface TripActionNotificationReceiver_GeneratedInjector {
    void injectTripActionNotificationReceiver(TripActionNotificationReceiver receiver);
}
