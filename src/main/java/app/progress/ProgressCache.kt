/*
 * Works out how far the user is through a report (the remaining amount and the total) and memoizes
 * the result per report for as long as the current location stays the same. Reports that are not
 * traject reports use straight-line distances from the user to both ends of the report's GPS path,
 * but only when the user is heading along that path. Traject reports go through updateProgress
 * with the configured route, and the route-based figures are preferred when available. A change of
 * location clears the whole cache. A result is stored only if the location is still the one it was
 * computed for.
 */
package app.progress

import android.content.Context
import android.location.Location
import app.analytics.getConfigurationManager
import app.config2.LocationCache
import app.core.coroutines.ReportUtils
import app.core.coroutines.RouteGeometry
import app.core.coroutines.updateProgress
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import java.util.Collections
import java.util.HashMap
import kotlin.math.roundToInt

object ProgressCache {
    /**
     * The location the cached entries belong to; the cache is valid only while this equals
     * LocationCache.currentLocation.
     */
    private var lastLocation: Location? = null
    /**
     * Keyed by the report object itself, so lookups depend on BaseReport's equals and hashCode.
     */
    private val progressCache: MutableMap<BaseReport, ProgressValue> =
        Collections.synchronizedMap(HashMap())

    suspend fun getProgressResult(report: BaseReport, context: Context): ProgressValue? {
        // With no GPS path or no known location, nothing is computed and nothing is cached.
        val gpsPath = ReportUtils.getGpsPath2(report) ?: return null
        val location = LocationCache.currentLocation ?: return null
        // Cached values are only valid for the location they were computed at
        if (location != ProgressCache.lastLocation) {
            // The clear and the new lastLocation are set under one lock, so no other caller sees
            // the new location together with entries from the old one.
            synchronized(progressCache) {
                progressCache.clear()
                this.lastLocation = location
            }
        }
        val cached = synchronized(progressCache) { progressCache.get(report) }
        if (cached != null) return cached
        if (report !is BaseTrajectReport) {
            // Gives the pair (remaining, total): with 300 m to the path start and 700 m to its
            // end, the result is ProgressValue(700, 1000).
            val speed = withContext(Dispatchers.Default) {
                if (!GeoUtils.isHeadingAlongPolyline(location, gpsPath)) null
                else {
                    val currentPos = GeoUtils.toGoogleLatLng(location)
                    val distToStart =
                        RouteGeometry.distanceBetween(
                            gpsPath.first(),
                            currentPos
                        ).toFloat()
                    val distToEnd =
                        RouteGeometry.distanceBetween(
                            gpsPath.last(),
                            currentPos
                        ).toFloat()
                    Pair(distToEnd, distToStart + distToEnd)
                }
            } ?: return null

            val progressValue = ProgressValue(speed.first, speed.second)
            synchronized(progressCache) {
                // Another call may have changed lastLocation while this one was suspended in
                // withContext; storing then would tie an outdated value to the new location.
                if (this.lastLocation == location) progressCache[report] = progressValue
            }
            return progressValue
        } else {
            // The route is loaded again on every cache miss for a traject report.
            val route = getConfigurationManager().loadRoute(context)
            val progressResult = withContext(Dispatchers.Default) {
                report.updateProgress(
                    location, route
                )
            }
            // A missing result returns null and is not cached, so the next call computes it again.
            if (!progressResult.hasResult) return null

            // Traffic jams also carry the remaining minutes, rounded with roundToInt (4.5 becomes
            // 5), taken from the route figures when hasRouteResult is set.
            val progressValue = if (report is TrafficJam) {
                if (progressResult.hasRouteResult) TrafficJamProgressValue(
                    progressResult.remainingProgressForRoute,
                    progressResult.maxProgressForRoute,
                    progressResult.remainingProgressMinutesForRoute.roundToInt()
                )
                else TrafficJamProgressValue(
                    progressResult.remainingProgress,
                    progressResult.maxProgress,
                    progressResult.remainingProgressMinutes.roundToInt()
                )
            } else {
                val progressValue: ProgressValue
                if (progressResult.hasRouteResult) {
                    progressValue = ProgressValue(
                        progressResult.remainingProgressForRoute,
                        progressResult.maxProgressForRoute
                    )
                } else {
                    progressValue = ProgressValue(
                        progressResult.remainingProgress,
                        progressResult.maxProgress
                    )
                }
                progressValue
            }
            synchronized(progressCache) {
                if (this.lastLocation == location) progressCache.put(report, progressValue)
            }
            return progressValue
        }
    }
}
