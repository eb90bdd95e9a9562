/*
 * Store for speed trap events: storeEvent suspends to save one request with a force flag, and
 * getPendingEvents returns a list directly.
 */
package app.trips;

import java.util.ArrayList;

import ec.ContinuationImpl;

import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest;

public interface SpeedTrapEventStore {
    ArrayList getPendingEvents();

    Object storeEvent(SpeedTrapEventRequest speedTrapEventRequest, boolean force, ContinuationImpl continuation);
}
