/*
 * Compares two parking locations by their distance in metres from the captured origin; its logic
 * matches NearestParkingComparator case for case.
 */
package app.parking.ui;

import android.location.Location;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import nl.talririx.parking.domain.model.Parking4411Location;

public final class NearestParkingComparatorAlt<T> implements Comparator {
    public final Location origin;

    public NearestParkingComparatorAlt(Location location) {
        this.origin = location;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Location location;
        Parking4411Location parking4411Location = (Parking4411Location) obj;
        Location location2 = this.origin;
        // Without an origin, neither distance is computed, both sides stay null, and the result is
        // 0 for every pair.
        Float valueOf = location2 != null ? Float.valueOf(location2.distanceTo(parking4411Location.getLocation())) : null;
        Parking4411Location parking4411Location2 = (Parking4411Location) obj2;
        if (location2 != null) {
            location = parking4411Location2.getLocation();
        } else {
            location = null;
        }
        // Distances are compared as Floats; for example, 80 m against 30 m gives a positive
        // result, placing the second location first.
        return ComparisonsKt.compareValues(valueOf, location2 != null ? Float.valueOf(location2.distanceTo(location)) : null);
    }
}
