/*
 * Recalculates a route from the current location to the known destination and, if any route comes
 * back, swaps it into the running DalleZa guidance. Called from the reroute callback in
 * DalleZaService.
 */
package dalleza

import android.location.Location
import app.core.coroutines.toLineString
import app.core.coroutines.toWkt
import app.progress.DateFormats
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.route_guidance.models.data.Part
import nl.talririx.route_guidance.models.data.Route
import nl.talririx.route_guidance.models.enums.Modes

/**
 * Makes no change when calculateRoutes fails or returns no routes, since only the success path
 * alters the route.
 */
internal suspend fun recalculateAlternativeRoute(
  dalleZaService: DalleZaService,
  location: Location,
  destination: LatLng,
  destinationAddress: String,
) {
  // Routes are calculated on the holder's instance, while the result is applied to the
  // DalleZa of the service passed in.
  val alternativeRouteService = DalleZaService.holder.getInstance(dalleZaService.context)

  // The request runs from the current position to the destination, tagged as an alternative-route
  // calculation. Bearing is sent only when the location has one, otherwise null.
  val calculateRouteRequest = CalculateRouteRequest(
    location.latitude,
    location.longitude,
    destination.latitude,
    destination.longitude,
    RouteRequestSource.ALTERNATIVE_ROUTE_CALCULATION,
    "",
    destinationAddress,
    bearing = if (location.hasBearing()) location.bearing else null,
  )

  alternativeRouteService.calculateRoutes(calculateRouteRequest).onSuccess { routes ->
    // Pick the route with the lowest value, keeping the first on ties.
    val route = routes.minByOrNull { it.remainingSeconds } ?: return

    // The chosen route is packed the same way as in startRoute: one CAR part with the path as WKT,
    // the distance as Float and the current time as departure.
    dalleZaService.dalleZa.alterRoute(
      Route(
        routingTracingId = route.route.id,
        alternativeIndex = route.route.index,
        parts = arrayListOf(
          Part(
            geo = route.route.gpsPath.toLineString().toWkt(),
            mode = Modes.CAR,
            distance = route.route.distanceInMeters.toFloat(),
            departureTime = DateFormats.nowIsoTimestamp(),
          ),
        ),
      ),
    )
  }
}
