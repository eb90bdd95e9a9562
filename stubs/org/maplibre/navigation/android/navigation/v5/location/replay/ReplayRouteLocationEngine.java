// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// a location engine that drives along an assigned route at a set speed, one fix a second.
package org.maplibre.navigation.android.navigation.v5.location.replay;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.maplibre.android.location.engine.LocationEngine;
import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.location.engine.LocationEngineResult;
import org.maplibre.geojson.Point;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress;
import org.maplibre.turf.TurfConstants;
import org.maplibre.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReplayRouteLocationEngine implements LocationEngine {
    private static final long INTERVAL_MS = 1000L;

    private final List<LocationEngineCallback<LocationEngineResult>> callbacks = new CopyOnWriteArrayList<>();
    private List<Point> line = new ArrayList<>();
    private double travelled;
    private int speedKmh = 45;
    private Location lastLocation;
    private Handler handler;
    private final Runnable tick = this::tick;

    public void assign(DirectionsRoute route) {
        String geometry = route.geometry();
        int precision = route.routeOptions() != null && "polyline".equals(route.routeOptions().geometries()) ? 5 : 6;
        line = RouteProgress.decode(geometry, precision);
        travelled = 0;
        lastLocation = null;
    }

    public void updateSpeed(int kmh) {
        speedKmh = kmh;
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        if (lastLocation != null) callback.onSuccess(LocationEngineResult.create(lastLocation));
        else callback.onFailure(new IllegalStateException("No location yet"));
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
        if (handler == null) {
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            handler.post(tick);
        }
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) {
        throw new UnsupportedOperationException("ReplayRouteLocationEngine delivers to callbacks only");
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && handler != null) {
            handler.removeCallbacks(tick);
            handler = null;
        }
    }

    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
    }

    private void tick() {
        if (line.isEmpty()) return;
        Location location = locationAt(travelled);
        lastLocation = location;
        for (LocationEngineCallback<LocationEngineResult> c : callbacks) c.onSuccess(LocationEngineResult.create(location));
        travelled += speedKmh / 3.6 * INTERVAL_MS / 1000.0;
        if (handler != null) handler.postDelayed(tick, INTERVAL_MS);
    }

    private Location locationAt(double distance) {
        Point position = line.get(line.size() - 1);
        double bearing = 0;
        double start = 0;
        for (int i = 0; i + 1 < line.size(); i++) {
            Point a = line.get(i);
            Point b = line.get(i + 1);
            double segment = TurfMeasurement.distance(a, b, TurfConstants.UNIT_METERS);
            bearing = TurfMeasurement.bearing(a, b);
            if (distance <= start + segment) {
                double t = segment == 0 ? 0 : (distance - start) / segment;
                position = Point.fromLngLat(a.longitude() + t * (b.longitude() - a.longitude()), a.latitude() + t * (b.latitude() - a.latitude()));
                break;
            }
            start += segment;
        }
        Location location = new Location("ReplayRouteLocationEngine");
        location.setLatitude(position.latitude());
        location.setLongitude(position.longitude());
        location.setBearing((float) ((bearing + 360) % 360));
        location.setSpeed((float) (speedKmh / 3.6));
        location.setAccuracy(3f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
