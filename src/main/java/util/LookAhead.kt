package util

import android.location.Location
import app.core.coroutines.ReportUtils
import app.location3.distanceAlongPolyline
import app.location3.isPointOnPolyline
import app.location3.toLocation
import com.google.android.gms.maps.model.LatLng
import data.routes.fm.TalririxRoute
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline

/**
 * Distances for the reports ahead: along the look-ahead polyline when both points lie on it in
 * travel order, else in a straight line.
 */
object RouteDistances {
    fun between(from: Location, to: Location, polyline: List<LatLng>): Int =
        from.distanceAlongPolyline(to, polyline).toInt()

    fun between(from: Location, to: LatLng, polyline: List<LatLng>): Int = between(from, to.toLocation(), polyline)
}

/** The path a report covers (traffic jams, average speed checks …); null for point reports. */
fun reportPolyline(report: BaseReport): List<LatLng>? = ReportUtils.getGpsPath2(report)

/** The points of [reportPolyline] that lie on [polyline] (within 30 m). */
fun findOverlappingPolylineSegment(polyline: List<LatLng>, reportPolyline: List<LatLng>): List<LatLng> =
    reportPolyline.filter { isPointOnPolyline(it, polyline, 30.0) }

/** The geohash cell (precision 5) of the location and the eight around it. */
fun geoHashesAround(location: Location): Collection<GeoHash> {
    val center = GeoHash.withCharacterPrecision(location.latitude, location.longitude, 5)
    return listOf(center) + center.adjacent
}

/** The route's path and the geohash cells it crosses. */
fun lookAheadPolylineForRoute(route: TalririxRoute): LookAheadPolyline {
    val parts = route.allRouteParts.toList()
    val points = if (parts.isEmpty()) emptyList() else parts.map { it.start } + parts.last().end
    return LookAheadPolyline(points, route.geoHashes.toSet())
}
