/*
 * Reports a found destination to the manager's listener, then builds a route request from the
 * stored start location to that destination. It hands the request to the manager's service with
 * the manager as route listener, so the result arrives in the manager's onRouteCalculated.
 */
package app.melsavik

import android.location.Location
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource

class MelsaVikCallback(
    private val owner: MelsaVikRouteManager,
    private val location: Location,
    private val routeName: String?,
) : Function3<Destination, Location, String, Unit> {

    override fun invoke(
        safeDestination: Destination,
        safeDestinationLocation: Location,
        safeDestinationName: String
    ) {
        owner.listener?.onDestinationFound(
            safeDestinationName,
            safeDestination
        )
        // The start name is left empty. Bearing is sent only when the fix has one, so a location
        // without bearing gives null.
        val request = CalculateRouteRequest(
            latitudeFrom = this.location.latitude,
            longitudeFrom = this.location.longitude,
            latitudeTo = safeDestinationLocation.latitude,
            longitudeTo = safeDestinationLocation.longitude,
            routeRequestSource = RouteRequestSource.ROUTE_SUGGESTION,
            locationFromName = "",
            locationToName = safeDestinationName,
            bearing = if (this.location.hasBearing()) this.location.bearing else null
        )
        // These two fields are set after construction, so they are not constructor parameters of
        // the request.
        request.destinationItemId = safeDestination.destinationGroupEnum
        request.routeName = routeName
        owner.dalleZaService.calculateRoute(
            request,
            owner
        )
        // This fires after calculateRoute has been called, not after a route is found.
        owner.listener?.onRouteCalculationStarted()
    }
}
