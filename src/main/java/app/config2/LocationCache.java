/*
 * Holds process-wide location state in static fields: a synchronized list of Location samples,
 * several Location slots, and values derived from lastLocation. The geohash, LatLng and km/h speed
 * getters compute their value from lastLocation on first call and keep it in a field. They then
 * return that cached value until the field is set back to null. locationState is exposed read-only
 * as locationFlow.
 */
package app.config2;

import android.location.Location;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

public final class LocationCache {

    /**
     * The synchronized wrapper serializes single calls from different threads; copyLocations
     * copies through the list's toArray, which the wrapper runs under its lock.
     */
    public static final List<Location> locations = Collections.synchronizedList(new ArrayList<>());

    public static Location lastLocation = null;

    public static Location previousLocation = null;

    public static Location pendingLocation = null;

    public static Location currentLocation = null;

    public static long lastTimestamp = -1L;

    public static LatLng lastLatLng = null;

    public static Float speedKmh = null;

    public static Float averageSpeed = null;

    public static GeoHash geoHash = null;

    public static final MutableStateFlow locationState = StateFlowKt.MutableStateFlow(null);

    public static final StateFlow locationFlow = FlowKt.asStateFlow(locationState);

    public static final GeoHash getGeoHash() {
        // A null result is not cached for good: if lastLocation is also null the field stays null
        // and is computed again on the next call.
        if (geoHash == null) {
            Location location = lastLocation;
            geoHash = location == null
                    ? null
                    : GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5);
        }
        return geoHash;
    }

    public static final LatLng getLatLng() {
        if (lastLatLng == null) {
            Location location = lastLocation;
            lastLatLng = location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
        }
        return lastLatLng;
    }

    // Converts the last known speed from m/s to km/h.
    public static final Float getSpeedKmh() {
        if (speedKmh == null) {
            Location location = lastLocation;
            // A Location reporting 10 m/s gives 10 * 3.6 = 36 km/h; a Location without a speed
            // reading leaves the field null.
            speedKmh = (location == null || !location.hasSpeed())
                    ? null
                    : Float.valueOf(location.getSpeed() * 3.6f);
        }
        return speedKmh;
    }

    public static final ArrayList<Location> copyLocations() {
        // Returns a snapshot the caller can iterate or change without touching the shared list.
        return new ArrayList<>(locations);
    }
}
