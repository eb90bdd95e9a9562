/*
 * Callback contract for trip-list updates, reporting a trip with its index when it is added or
 * changed.
 */
package triphistory;

import nl.talririx.triphistory.domain.model.FMTrip;

public interface TripListener {

    void onTripAdded(int index, FMTrip trip);

    void onTripChanged(int index, FMTrip trip);

}
