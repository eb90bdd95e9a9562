// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): where the user is along a route:
// the location is snapped onto the route's geometry, and the leg, step and remaining distance and
// duration follow from the distance travelled along it.
package org.maplibre.navigation.android.navigation.v5.routeprogress;

import org.maplibre.geojson.Point;
import org.maplibre.geojson.utils.PolylineUtils;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;
import org.maplibre.navigation.android.navigation.v5.models.LegStep;
import org.maplibre.navigation.android.navigation.v5.models.RouteLeg;
import org.maplibre.turf.TurfConstants;
import org.maplibre.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library, where the navigation's route processor builds RouteProgress through a
 * builder on each location update, this stub computes everything once in of() from a single point,
 * and it has no distance-travelled or fraction-travelled accessors.
 */
public final class RouteProgress {
    private final DirectionsRoute route;
    private final int legIndex;
    private final RouteLeg currentLeg;
    private final RouteLegProgress currentLegProgress;
    private final double distanceRemaining;
    private final double durationRemaining;
    private final double distanceFromRoute;
    private final int globalStepIndex;

    private RouteProgress(DirectionsRoute route, int legIndex, RouteLeg currentLeg, RouteLegProgress legProgress,
                          double distanceRemaining, double durationRemaining, double distanceFromRoute, int globalStepIndex) {
        this.route = route;
        this.legIndex = legIndex;
        this.currentLeg = currentLeg;
        this.currentLegProgress = legProgress;
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
        this.distanceFromRoute = distanceFromRoute;
        this.globalStepIndex = globalStepIndex;
    }

    public DirectionsRoute directionsRoute() {
        return route;
    }

    public int legIndex() {
        return legIndex;
    }

    public RouteLeg currentLeg() {
        return currentLeg;
    }

    public RouteLegProgress currentLegProgress() {
        return currentLegProgress;
    }

    public double distanceRemaining() {
        return distanceRemaining;
    }

    public double durationRemaining() {
        return durationRemaining;
    }

    public int remainingWaypoints() {
        List<RouteLeg> legs = route.legs();
        return legs == null ? 0 : legs.size() - legIndex - 1;
    }

    public List<Point> currentStepPoints() {
        return currentLegProgress.currentStepPoints();
    }

    /** Metres between the location and its snapped position on the route. */
    public double distanceFromRoute() {
        return distanceFromRoute;
    }

    /** Index of the current step counted over all legs. */
    public int globalStepIndex() {
        return globalStepIndex;
    }

    static int precision(DirectionsRoute route) {
        return route.routeOptions() != null && "polyline".equals(route.routeOptions().geometries()) ? 5 : 6;
    }

    public static List<Point> decode(String geometry, int precision) {
        return geometry == null || geometry.isEmpty() ? new ArrayList<>() : PolylineUtils.decode(geometry, precision);
    }

    /** Computes the progress of a location along a route. */
    public static RouteProgress of(DirectionsRoute route, Point location) {
        int precision = precision(route);
        List<Point> line = decode(route.geometry(), precision);
        double length = 0;
        double travelled = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < line.size(); i++) {
            Point a = line.get(i);
            Point b = line.get(i + 1);
            double segment = TurfMeasurement.distance(a, b, TurfConstants.UNIT_METERS);
            double t = projection(location, a, b);
            Point snapped = Point.fromLngLat(a.longitude() + t * (b.longitude() - a.longitude()),
                    a.latitude() + t * (b.latitude() - a.latitude()));
            double d = TurfMeasurement.distance(location, snapped, TurfConstants.UNIT_METERS);
            if (d < best) {
                best = d;
                travelled = length + t * segment;
            }
            length += segment;
        }
        if (line.size() == 1) best = TurfMeasurement.distance(location, line.get(0), TurfConstants.UNIT_METERS);
        double routeDistance = route.distance() != null ? route.distance() : length;
        double scale = length > 0 ? routeDistance / length : 1;
        double along = travelled * scale;

        List<RouteLeg> legs = route.legs() == null ? Collections.emptyList() : route.legs();
        int legIndex = 0;
        int globalStep = 0;
        double legStart = 0;
        RouteLeg leg = legs.isEmpty() ? null : legs.get(0);
        for (int i = 0; i < legs.size(); i++) {
            leg = legs.get(i);
            legIndex = i;
            double legDistance = leg.distance() != null ? leg.distance() : 0;
            if (along < legStart + legDistance || i == legs.size() - 1) break;
            legStart += legDistance;
            globalStep += leg.steps() == null ? 0 : leg.steps().size();
        }
        List<LegStep> steps = leg == null || leg.steps() == null ? Collections.emptyList() : leg.steps();
        int stepIndex = 0;
        double stepStart = legStart;
        for (int i = 0; i < steps.size(); i++) {
            stepIndex = i;
            if (along < stepStart + steps.get(i).distance() || i == steps.size() - 1) break;
            stepStart += steps.get(i).distance();
        }
        LegStep step = steps.isEmpty() ? null : steps.get(stepIndex);
        LegStep next = stepIndex + 1 < steps.size() ? steps.get(stepIndex + 1) : null;
        double stepRemaining = step == null ? 0 : Math.max(0, stepStart + step.distance() - along);
        double stepDuration = step == null || step.distance() <= 0 ? 0 : step.duration() * stepRemaining / step.distance();
        RouteStepProgress stepProgress = new RouteStepProgress(stepRemaining, stepDuration);
        RouteLegProgress legProgress = new RouteLegProgress(stepIndex, step, next, stepProgress,
                step == null ? line : decode(step.geometry(), precision),
                next == null ? null : decode(next.geometry(), precision));
        double remaining = Math.max(0, routeDistance - along);
        double duration = route.duration() == null || routeDistance <= 0 ? 0 : route.duration() * remaining / routeDistance;
        return new RouteProgress(route, legIndex, leg, legProgress, remaining, duration, best, globalStep + stepIndex);
    }

    /** Fraction along a to b of the point nearest to p, in a local flat projection. */
    private static double projection(Point p, Point a, Point b) {
        double cos = Math.cos(Math.toRadians(a.latitude()));
        double ax = a.longitude() * cos, ay = a.latitude();
        double dx = b.longitude() * cos - ax, dy = b.latitude() - ay;
        double len = dx * dx + dy * dy;
        if (len == 0) return 0;
        double t = ((p.longitude() * cos - ax) * dx + (p.latitude() - ay) * dy) / len;
        return Math.max(0, Math.min(1, t));
    }
}
