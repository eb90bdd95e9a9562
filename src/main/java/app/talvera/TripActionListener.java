/*
 * Callback contract for receiving the trip action notification receiver.
 */
package app.talvera;

import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver;

public interface TripActionListener {

    void onTripActionNotification(TripActionNotificationReceiver receiver);

}
