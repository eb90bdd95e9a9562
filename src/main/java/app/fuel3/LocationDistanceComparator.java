/*
 * Orders FuelStation objects by their distance from one fixed location, nearest first in an
 * ascending sort. compareValues also accepts null distances and ranks them before any value.
 * Elements that are not FuelStation fail with ClassCastException.
 */
package app.fuel3;

import android.location.Location;

import app.core.coroutines.LocationUtils;
import fuel.model.FuelStation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LocationDistanceComparator<T> implements Comparator {
    public final Location location;

    public LocationDistanceComparator(Location location) {
        this.location = location;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(LocationUtils.distanceBetween(((FuelStation) first).location, this.location), LocationUtils.distanceBetween(((FuelStation) second).location, this.location));
    }
}
