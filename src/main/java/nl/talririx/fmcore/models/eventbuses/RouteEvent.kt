/*
 * Mutable event carrying an integer route state plus an optional route, navigation instance and
 * directions route, each defaulting to null.
 */
package nl.talririx.fmcore.models.eventbuses

import data.routes.fm.TalririxRoute
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation

data class RouteEvent(
    var talririxRoute: TalririxRoute? = null,
    var routeState: Int,
    var mapLibreNavigation: MapLibreNavigation? = null,
    var directionsRoute: DirectionsRoute? = null
)
