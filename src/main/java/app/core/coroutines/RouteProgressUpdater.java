/*
 * Callback that takes current, remaining and maximum progress and writes them into a report's
 * shared ProgressResult, as raw values and, for traffic jams, also as minutes of delay. When a
 * route is given, it looks for a matching route part and adds route-specific progress: the
 * distance from where the user first entered the report to the current location, plus the distance
 * from there to that part's end. All output goes through setters on the progress object, and the
 * call itself returns Unit.
 */
package app.core.coroutines;

import android.location.Location;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import location.GeoHashUtilKt;
import app.location3.GeoUtils;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import routes.Route;
import routes.RoutePart;

public final class RouteProgressUpdater implements Function3 {
    public final BaseTrajectReport report;
    public final BaseTrajectReport.ProgressResult progress;
    public final Route route;
    public final List polyline;
    public final Location currentLocation;

    public RouteProgressUpdater(BaseTrajectReport report, BaseTrajectReport.ProgressResult progress, Route route, List polyline, Location currentLocation) {
        this.report = report;
        this.progress = progress;
        this.route = route;
        this.polyline = polyline;
        this.currentLocation = currentLocation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float currentProgress = ((Number) obj).floatValue();
        float remainingProgress = ((Number) obj2).floatValue();
        float maxProgress = ((Number) obj3).floatValue();
        if (this.report.isTrafficJam()) {
            float minutesDelay = this.report.trafficJam().getMinutesDelay();
            // Minutes scale linearly with distance: maxProgress 1000, remaining 250 and an
            // 8-minute delay give 2 minutes remaining and 6 current.
            float remainingProgressMinutes = (remainingProgress / maxProgress) * minutesDelay;
            this.progress.setCurrentProgressMinutes(minutesDelay - remainingProgressMinutes);
            this.progress.setRemainingProgressMinutes(remainingProgressMinutes);
            this.progress.setMaxProgressMinutes(minutesDelay);
        }
        this.progress.setCurrentProgress(currentProgress);
        this.progress.setRemainingProgress(remainingProgress);
        this.progress.setMaxProgress(maxProgress);
        Route route = this.route;
        if (route != null) {
            // The last route part that shares geohashes with the report and starts on the polyline wins
            RoutePart result = null;
            for (RoutePart part : route.allRouteParts) {
                if (GeoHashUtilKt.anyWithin(part.geoHashes, this.report.getGeoHashes()) && GeoUtils.isPointOnPolyline(part.start, this.polyline, 30.0d)) {
                    result = part;
                }
            }
            if (result != null) {
                this.progress.setHasRouteResult(true);
                // Falls back to the current location, which makes the distance already travelled
                // zero.
                Location startLocation = this.report.getLocationUserFirstEntered();
                if (startLocation == null) {
                    startLocation = this.currentLocation;
                }
                float distanceMeters = startLocation.distanceTo(this.currentLocation);
                float distanceToDestination = GeoUtils.toLocation(result.end).distanceTo(this.currentLocation);
                // Caps the distance to the part's end at the raw remaining progress, so the route
                // value never claims more is left than the overall progress does.
                if (distanceToDestination > remainingProgress) {
                    distanceToDestination = remainingProgress;
                }
                float totalDistance = distanceMeters + distanceToDestination;
                if (this.report.isTrafficJam()) {
                    // Uses the same minutes-per-distance ratio as above: 500 of a maxProgress of
                    // 1000 with 8 minutes gives 4 minutes, split by the share still ahead.
                    float totalMinutes = (totalDistance / maxProgress) * this.report.trafficJam().getMinutesDelay();
                    float remainingProgressMinutes2 = (distanceToDestination / totalDistance) * totalMinutes;
                    this.progress.setCurrentProgressMinutesForRoute(totalMinutes - remainingProgressMinutes2);
                    this.progress.setRemainingProgressMinutesForRoute(remainingProgressMinutes2);
                    this.progress.setMaxProgressMinutesForRoute(totalMinutes);
                }
                // Route values are set whenever a part matched, for jams and non-jams alike.
                this.progress.setCurrentProgressForRoute(distanceMeters);
                this.progress.setRemainingProgressForRoute(distanceToDestination);
                this.progress.setMaxProgressForRoute(totalDistance);
            }
        }
        return Unit.INSTANCE;
    }
}
