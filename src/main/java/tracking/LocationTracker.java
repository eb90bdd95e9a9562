/*
 * Follows a device against hotspot areas on each location fix and tunes the GPS update interval by
 * the distance to the nearest hotspot. onLocationChanged runs a three-state machine kept in state.
 * Entering a zone opens a Geofence session with a random UUID and notifies listeners. Leaving
 * stamps that session with the fix time. While outside, the distance to the next hotspot selects
 * the interval through updateGpsInterval. While inside, handleSlowMovement thins out reports when
 * the device is barely moving and counts fixes toward the long-stay cutoff. Listener calls are
 * skipped when no ListenerHolder is set.
 */
package tracking;

import android.location.Location;

import java.util.UUID;

import b1.Logger;

import s0.StringBuilders;

import area.Geofence;
import area.GeofenceListener;
import area.ListenerHolder;

import geofence2.GeoPoint;
import geofence2.GeoPolygon;
import geofence2.GeofenceIndex;
import geofence2.NearestResult;

import x0.HotspotLocator;

import y0.LocationRequestConfig;
import y0.LocationRequester;

import sensor.LocationEvent;

public final class LocationTracker {
    public static final String TAG = LocationTracker.class.getSimpleName();
    // 1: outside any hotspot, 2: inside a hotspot, 3: inside a hotspot for too long
    public int state = 1;
    public HotspotLocator hotspotLocator = null;
    /**
     * Index of the hotspot region in use. It is filled from hotspotLocator on the first fix and
     * replaced on each fix that falls outside every zone.
     */
    public GeofenceIndex currentHotspot = null;
    /**
     * Current stay. It is set on entry and given the exit time on leaving; it goes back to null
     * only when leaving from state 2.
     */
    public Geofence session = null;
    /**
     * Fixes counted by handleSlowMovement since the last entry; at 600 the tracker moves to state
     * 3.
     */
    public int sameAreaCount;
    /**
     * Consecutive fixes with no speed or speed at or below 0.3 m/s; any faster fix resets it to 0.
     */
    public int stationaryCount;
    public LocationRequester gpsRequester;
    public ListenerHolder listeners;
    public static final Logger logger = Logger.INSTANCE;

    /**
     * Chooses the interval by band. A distance up to 420 gives 1000 and activates the config.
     * Above 420 up to 840 gives 3000, above 840 up to 5880 gives 9000, and anything larger gives
     * 81000; every band past the first deactivates the config. For example, 600 gives 3000 and
     * deactivates. NaN fails every comparison and lands in the last band.
     */
    public final void updateGpsInterval(double distance) {
        int interval;
        boolean active = false;
        if (distance <= 420.0d) {
            interval = 1000;
            active = true;
        } else if (distance > 420.0d && distance <= 840.0d) {
            interval = 3000;
        } else if (distance > 840.0d && distance <= 5880.0d) {
            interval = 9000;
        } else {
            interval = 81000;
        }

        LocationRequester gpsRequester = this.gpsRequester;
        // Without a requester, only the log line below runs.
        if (gpsRequester != null) {
            gpsRequester.locationClient.setInterval(interval);
            LocationRequestConfig config = gpsRequester.config;
            if (active) {
                config.activate();
            } else {
                config.deactivate();
            }
        }

        if (logger.level <= 4) {
            logger.info(TAG, "GPS Interval: " + interval);
        }
    }

    public final void onLocationChanged(final LocationEvent locationEvent) {
        String TAG = LocationTracker.TAG;
        Logger logger = LocationTracker.logger;

        Location location = locationEvent.location;
        // The first fix with a location fills currentHotspot. If hotspotLocator is null it stays
        // null, and the warning at the end is logged on each fix.
        if (currentHotspot == null && location != null) {
            HotspotLocator hotspotLocator = this.hotspotLocator;
            currentHotspot = hotspotLocator != null ? hotspotLocator.locate(location) : null;
        }
        if (currentHotspot != null && location != null) {
            // Maps states 1, 2 and 3 to branches 0, 1 and 2; any other state value matches no
            // branch and the fix is dropped.
            int i = this.state - 1;
            if (i == 0) {
                GeofenceIndex geofenceIndex = this.currentHotspot;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                GeoPolygon geoPolygon = geofenceIndex.findZone(new GeoPoint(latitude, longitude));
                if (geoPolygon != null) {
                    String id = geoPolygon.id;
                    String areaCode = geoPolygon.country;

                    // enter state
                    this.sameAreaCount = 0;
                    this.state = 2;
                    final Geofence geofence = new Geofence(UUID.randomUUID());
                    this.session = geofence;
                    final ListenerHolder listenerHolder = this.listeners;
                    if (listenerHolder != null) {
                        for (GeofenceListener listener : listenerHolder.getListeners()) {
                            listener.onAreaEntered(geofence, id, areaCode);
                        }
                    }
                    // Distance 0.0 falls in the nearest band (1000, config active). The entry fix
                    // then goes through handleSlowMovement, so it is counted and may be reported.
                    updateGpsInterval(0.0);
                    handleSlowMovement(locationEvent);
                    return;
                }

                // find next hotspot
                final GeofenceIndex locate = this.hotspotLocator.locate(location);
                this.currentHotspot = locate;

                double latitude2 = location.getLatitude();
                double longitude2 = location.getLongitude();
                final GeoPoint geoPoint = new GeoPoint(latitude2, longitude2);
                // With no cached nearest result but a last zone known, a nearest result is seeded
                // from that zone and its boundary distance.
                if (locate.lookupResult == null && locate.lastZone != null) {
                    double distanceToBoundary = locate.lastZone.distanceToBoundary(geoPoint);
                    NearestResult nearestResult = new NearestResult();
                    nearestResult.nearest = locate.lastZone;
                    nearestResult.distanceMeters = distanceToBoundary;
                    locate.lookupResult = nearestResult;
                }

                // The cached distance is refreshed for the new point and passed to
                // root.findNearest as the starting candidate; its return value replaces the cache.
                if (locate.lookupResult != null) {
                    NearestResult lookupResult = locate.lookupResult;
                    lookupResult.distanceMeters = lookupResult.nearest.distanceToBoundary(geoPoint);
                    locate.lookupResult = locate.root.findNearest(locate.lookupResult, geoPoint);
                }

                final NearestResult lookupResult3 = locate.lookupResult;
                if (lookupResult3 != null) {
                    if (logger.level <= 4) {
                        logger.info(TAG, StringBuilders.create("Distance to next hotspot: ").append(lookupResult3.distanceMeters).toString());
                    }
                    updateGpsInterval(lookupResult3.distanceMeters);
                } else {
                    logger.warn(TAG, "Data structure not initialized. Lowering update gps update frequency.");
                    updateGpsInterval(2.147483647E9);
                }
                // Fixes outside every zone still reach each listener's onLocationEvent.
                notifyListenersOfUpdate(locationEvent);
                return;
            }
            if (i == 1) {
                GeofenceIndex geofenceIndex2 = this.currentHotspot;
                double latitude3 = location.getLatitude();
                double longitude3 = location.getLongitude();
                GeoPolygon geoPolygon2 = geofenceIndex2.findZone(new GeoPoint(latitude3, longitude3));
                // Leaving from state 2 returns to state 1, stamps the fix time before onAreaLeft,
                // then drops the session. The interval is left as is; the next outside fix
                // recalculates it.
                if (geoPolygon2 == null) {
                    this.state = 1;
                    Geofence geofence2 = this.session;
                    geofence2.timestamp = location.getTime();
                    Geofence geofence3 = this.session;
                    final ListenerHolder listenerHolder2 = this.listeners;
                    if (listenerHolder2 != null) {
                        for (GeofenceListener listener2 : listenerHolder2.getListeners()) {
                            listener2.onAreaLeft(geofence3);
                        }
                    }
                    this.session = null;
                    return;
                }

                // After 600 counted fixes the tracker enters state 3. It sends onAreaLeft while
                // keeping the session, and the interval moves to the 9000 band.
                if (this.sameAreaCount >= 600) {
                    this.state = 3;
                    Geofence geofence4 = this.session;
                    final ListenerHolder listenerHolder3 = this.listeners;
                    if (listenerHolder3 != null) {
                        for (final GeofenceListener listener3 : listenerHolder3.getListeners()) {
                            listener3.onAreaLeft(geofence4);
                        }
                    }
                    updateGpsInterval(5880.0);
                    final Logger logger2 = LocationTracker.logger;
                    final String tag = TAG;
                    logger2.warn(tag, "Device is in same hot spot area for a long time. WDW-SDK stops reporting data.");
                    return;
                }
                handleSlowMovement(locationEvent);
                return;
            }
            if (i == 2) {
                GeofenceIndex geofenceIndex3 = this.currentHotspot;
                double latitude4 = location.getLatitude();
                double longitude4 = location.getLongitude();
                GeoPolygon geoPolygon3 = geofenceIndex3.findZone(new GeoPoint(latitude4, longitude4));
                // Leaving from state 3 stamps the kept session and returns to state 1. onAreaLeft
                // is not sent again, since it was already sent at the cutoff.
                if (geoPolygon3 == null) {
                    Geofence geofence5 = this.session;
                    geofence5.timestamp = location.getTime();
                    this.state = 1;
                    return;
                }
                notifyListenersOfUpdate(locationEvent);
                return;
            }
        } else if (currentHotspot == null) {
            logger.warn(TAG, "Data structure not yet initialized.");
        }
    }

    /**
     * Caller passes only fixes with a non-null location. A fix with no speed counts as stationary.
     * Stationary fixes are reported while stationaryCount is 0, 5, …, 55, which gives 12 reports;
     * after that nothing is reported until a fix above 0.3 resets the count.
     */
    public final void handleSlowMovement(LocationEvent locationEvent) {
        Location location = locationEvent.location;
        boolean hasSpeed = location.hasSpeed();
        if (hasSpeed && location.getSpeed() > 0.3f) {
            notifyListenersOfUpdate(locationEvent);
            this.stationaryCount = 0;
        } else {
            // while standing still, report only every fifth update and stop after 60
            if (this.stationaryCount < 60) {
                if (this.stationaryCount % 5 == 0) {
                    notifyListenersOfUpdate(locationEvent);
                }
            }
            this.stationaryCount++;
        }
        // Counts every fix, moving or still, so the 600 cutoff counts all fixes since entry.
        this.sameAreaCount++;
    }

    /**
     * Sends the event to each registered listener; does nothing when no holder is set.
     */
    public final void notifyListenersOfUpdate(LocationEvent locationEvent) {
        final ListenerHolder listenerHolder = this.listeners;
        if (listenerHolder != null) {
            for (final GeofenceListener listener : listenerHolder.getListeners()) {
                listener.onLocationEvent(locationEvent);
            }
        }
    }
}
