/*
 * Publishes a look-ahead polyline for the active route, pairing the remaining GPS path with
 * geohashes from the closest route part onward.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline
import data.routes.fm.TalririxRoute as NavigationRoute
import nl.talririx.fmcore.data.model.geohash.GeoHash

fun EventsAheadService.updateRouteLookAheadPolyline( activeRoute: NavigationRoute ) {

    val polyline = LookAheadPolyline(
        polyline = activeRoute.remainingGpsPath,
        geoHashes = (activeRoute.closestRoutePart?.let {
            val allParts = activeRoute.allRouteParts
            val currentRoutePartStartIndex = allParts.indexOf(it)

            // If the closest part is missing from allRouteParts, or absent entirely, the whole
            // route's geohashes are used.
            if (currentRoutePartStartIndex < 0)
                return@let activeRoute.geoHashes
            else {
                // Geohashes of the closest route part and every part after it
                HashSet<GeoHash>().apply {
                    for (i in currentRoutePartStartIndex until activeRoute.allRouteParts.size) {
                        addAll(activeRoute.allRouteParts[i].geoHashes)
                    }
                }
            }
        } ?: activeRoute.geoHashes)
    )

    routeLookAheadPolyline.value = polyline
}
