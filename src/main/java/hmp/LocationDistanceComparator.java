/*
 * Orders HmpRecord values ascending by their bearingDelta against the Location fixed at
 * construction; non-HmpRecord elements throw ClassCastException.
 */
package hmp;

import android.location.Location;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LocationDistanceComparator<T> implements Comparator {
    public final Location $location;

    public LocationDistanceComparator(Location location) {
        this.$location = location;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((HmpRecord) obj).bearingDelta(this.$location), ((HmpRecord) obj2).bearingDelta(this.$location));
    }
}
