/*
 * Turns the manual-trip view model's chosen start and end into a route request, and then into a
 * saved manual trip. The outer coroutine resolves the four coordinates and passes them to the
 * nested RouteRequestCoroutine. That coroutine calls the route service and builds a
 * ManualTripRequest from the first route plus the view model's departure and arrival times. It
 * then stores the request through the trip repository and reports the outcome on tripChannel.
 */
package app.galvivio

import app.config2.LocationCache
import dalleza.DalleZaService
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource

class CalculateRouteCoroutine(private val viewModel: ManualTripViewModel) {

    suspend operator fun invoke() {
        // Each start coordinate falls back on its own to the cached device location when the
        // chosen start destination, or that coordinate of it, is null; the end coordinates have no
        // fallback.
        val fromLatitude = viewModel.fromDestinationFlow.value?.destinationLatitude ?: LocationCache.getLatLng()?.latitude
        val fromLongitude = viewModel.fromDestinationFlow.value?.destinationLongitude ?: LocationCache.getLatLng()?.longitude
        val toLatitude = viewModel.toDestinationFlow.value?.destinationLatitude
        val toLongitude = viewModel.toDestinationFlow.value?.destinationLongitude

        // If any coordinate is still null, no route is requested and nothing is sent on
        // tripChannel, so the caller gets no result message.
        if (fromLatitude != null && fromLongitude != null && toLatitude != null && toLongitude != null) {
            RouteRequestCoroutine(viewModel).invoke(
                fromLatitude, fromLongitude, toLatitude, toLongitude
            )
        }
    }

    class RouteRequestCoroutine(private val viewModel: ManualTripViewModel) {
        suspend operator fun invoke(
            startLatitude: Double,
            startLongitude: Double,
            endLatitude: Double,
            endLongitude: Double,
        ) {
            val calculateRouteRequest = CalculateRouteRequest(
                latitudeFrom = startLatitude,
                longitudeFrom = startLongitude,
                latitudeTo = endLatitude,
                longitudeTo = endLongitude,
                routeRequestSource = RouteRequestSource.TRIP_LOGGING_MANUAL,
                bearing = if (viewModel.fromDestinationFlow.value?.getLocation()?.hasBearing() == true) {
                    viewModel.fromDestinationFlow.value?.getLocation()?.bearing
                } else {
                    null
                },
            )

            val result = DalleZaService.getInstance(viewModel.application)
                .calculateRoutes(request = calculateRouteRequest)

            if (result.isSuccess) {
                result.getOrNull()
                    ?.firstOrNull()
                    .let {
                        if (it != null) {
                            it.route.startLocation?.let { startPoint ->
                                it.route.endLocation?.let { endPoint ->
                                    viewModel.departureTimeFlow.value?.let { startTime ->
                                        viewModel.arrivalTimeFlow.value?.let { endTime ->
                                            ManualTripRequestCoroutine(
                                                viewModel,
                                                route = it
                                            )
                                                .invoke(
                                                    startPoint,
                                                    endPoint,
                                                    startTime,
                                                    endTime,
                                                )
                                        }
                                    }
                                }
                            }
                        } else {
                            null
                        }
                    }
                    .let {
                        // A null here becomes RouteCalculationFailed with no exception, even
                        // though the service call itself succeeded.
                        if (it == null) {
                            viewModel.tripChannel.send(
                                ManualTripViewModel.ManualTripResult.RouteCalculationFailed(
                                    e = null,
                                ),
                            )
                        } else {
                            // Sends TripCreated carrying both the repository's add result and the
                            // request that was stored.
                            viewModel.tripRepository
                                .addManualTrip(request = it)
                                .let { addTripResult ->
                                    viewModel.tripChannel.send(
                                        ManualTripViewModel.ManualTripResult.TripCreated(
                                            addTripResult,
                                            it,
                                        ),
                                    )
                                }
                        }
                    }
            }

            // Success and failure exclude each other, so each service call sends exactly one
            // message on tripChannel.
            if (result.isFailure) {
                viewModel.tripChannel.send(
                    ManualTripViewModel.ManualTripResult.RouteCalculationFailed(
                        e = result.exceptionOrNull(),
                    ),
                )
            }
        }
    }
}
