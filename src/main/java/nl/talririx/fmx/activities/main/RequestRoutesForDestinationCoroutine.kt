/*
 * Picks a display name for a destination, works out truck limits from the current vehicle profile,
 * and then starts a route calculation in the view model's scope. While it runs, it posts a
 * calculating state. It then posts available routes, no routes, or an error to the view model's
 * live data. Any earlier calculation job is cancelled before the new one is stored. Successful
 * results are posted only while the view model's eventState is Idle, but failures are posted in
 * any state.
 */
package nl.talririx.fmx.activities.main

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsLogger
import app.core.coroutines.isNotNullOrEmpty
import app.location3.getRoadName as fetchLatLngData
import app.location3.GeoUtils.toGoogleLatLng
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.RouteTransportMode
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.utils.exception.RoutingException
import nl.talririx.fmx.activities.main.MainViewModel.Event
import nl.talririx.fmx.activities.main.MainViewModel.RouteResult
import nl.talririx.fmx.activities.main.MainViewModel.RoutesState
import rge.tech.usuarios.R
import dalleza.DalleZaService
import routing.RoutingError as RoutingErrorEnum
import app.vehicle.VehicleProfileStore

internal class RequestRoutesForDestinationCoroutine(
	private val destination: Destination,
	private val viewModel: MainViewModel,
	private val location: Location,
	private val targetLocation: Location,
	private val requestSource: RouteRequestSource
) {

	suspend operator fun invoke() {
		// Uses the stored destination with the same location name if there is one, or else the one
		// passed in; this is the value posted to destinationLiveData.
		val locallyFoundDestination = viewModel.destinationRepository.dao.getByLocationName(destination.locationName) ?: destination
		// Tries the name, then the location name, then a road name looked up from the coordinates,
		// and then an empty string; for example, a null name with location name "A" gives "A".
		val destinationName = when {
			destination.name.isNotNullOrEmpty() -> destination.name ?: ""
			destination.locationName.isNotNullOrEmpty() -> destination.locationName
			// The !! depends on the null check in this same branch; getLocation() is called twice
			// here.
			destination.getLocation() != null   -> fetchLatLngData(viewModel.context, toGoogleLatLng(destination.getLocation()!!), R.string.end_location)
			else                                -> ""
		}

		val vehicleProfile = VehicleProfileStore.getInstance(viewModel.context).currentProfile
		// The bearing is sent only when the location fix has one; otherwise null is sent.
		val bearing = if (location.hasBearing()) location.bearing else null
		// Truck profiles are routed with fixed truck dimensions
		val isTruck = vehicleProfile is TruckVehicleProfile
		// For a non-truck profile, all three limits and the mode list are null.
		val truckWidth = if (isTruck) 2.55 else null
		val truckHeight = if (isTruck) 4.0 else null
		val truckWeight = if (isTruck) 40.0 else null
		val transports = if (isTruck) listOf(RouteTransportMode.Truck) else null

		// Both values are posted before the job starts, so observers see the destination and the
		// calculating state right away.
		viewModel.destinationLiveData.postValue(locallyFoundDestination)
		viewModel.routesStateLiveData.postValue(RoutesState(RouteResult.CALCULATING_ROUTES, null))
		// Stops the previous request's job before this field is replaced with the new one.
		viewModel.routeCalculationJob?.cancel()
		viewModel.routeCalculationJob = viewModel.viewModelScope.launch {
			val dalleZaService = DalleZaService.getInstance(viewModel.context)
			val request = CalculateRouteRequest(
                location.latitude,
                location.longitude,
                targetLocation.latitude,
                targetLocation.longitude,
                requestSource,
                "",
                locationToName = destinationName,
                bearing = bearing,
                allowedModes = transports,
                vehicleHeight = truckHeight,
                vehicleWidth = truckWidth,
                vehicleWeight = truckWeight,
            )
			// The call returns a result object, and a failure is read from its exception below
			// rather than caught.
			val routeRequestResult = dalleZaService.calculateRoutes(request)

            if(routeRequestResult.isSuccess) {
                // At most three route options are kept
                val routes = routeRequestResult.getOrNull().orEmpty().take(3).toMutableList()
                // The route options are stored even when eventState is not Idle, in which case
                // nothing is posted.
                viewModel.routeOptions = routes
                // The first route becomes the posted route result, and the full list goes with the
                // ROUTES_AVAILABLE state.
                if (routes.isNotEmpty() && viewModel.eventState.value == Event.Idle) {
                    viewModel.routeResultsLiveData.postValue(routes.first())
                    viewModel.routesStateLiveData.postValue(RoutesState(RouteResult.ROUTES_AVAILABLE, routes))
                    AnalyticsLogger.logEventSimple(viewModel.context, "Route_RouteOptionsLoaded")
                    // Saves whatever destination destinationLiveData currently holds.
                    viewModel.destinationLiveData.value?.let { viewModel.destinationRepository.updateDestination(it) }
                } else if (viewModel.eventState.value == Event.Idle) {
                    viewModel.routesStateLiveData.postValue(RoutesState(RouteResult.NO_ROUTES, null))
                }
            } else {
                // Only a RoutingException is mapped to a specific result; any other failure posts
                // NO_ROUTES.
                val routingException = routeRequestResult.exceptionOrNull() as? RoutingException
                if (routingException != null) {
                    // Only the first error counts, so [NO_SNAP, NO_ROUTE_FOUND] gives
                    // ERROR_INVALID_DESTINATION; an empty list gives null, which falls to
                    // ERROR_RETRY_LATER.
                    val routeResult = when (routingException.routingErrors.firstOrNull()) {
                        RoutingErrorEnum.NO_SNAP,
                        RoutingErrorEnum.POINTS_TOO_FAR,
                        RoutingErrorEnum.NO_MATCHES_FOUND,
                        -> RouteResult.ERROR_INVALID_DESTINATION

                        RoutingErrorEnum.NO_ROUTE_FOUND,
                        RoutingErrorEnum.MAX_NR_NODES_REACHED,
                        RoutingErrorEnum.ROUTE_MATCHING_ERROR,
                        RoutingErrorEnum.BAD_REQUEST,
                        -> RouteResult.NO_ROUTES

                        else -> RouteResult.ERROR_RETRY_LATER
                    }
                    viewModel.routesStateLiveData.postValue(RoutesState(routeResult, null))
                } else {
                    viewModel.routesStateLiveData.postValue(RoutesState(RouteResult.NO_ROUTES, null))
                }
            }
		}
	}
}
