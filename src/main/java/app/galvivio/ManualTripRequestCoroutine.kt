/*
 * Builds the ManualTripRequest for a calculated route. It takes the trip type from the view model,
 * formats the start and end times as UTC from their epoch millis, and takes the coordinates from
 * the given points.
 */
package app.galvivio

import app.progress.DateFormats
import com.google.android.gms.maps.model.LatLng
import data.routes.fm.TalririxRoute
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import org.joda.time.DateTime

class ManualTripRequestCoroutine(
    private val viewModel: ManualTripViewModel,
    private val route: TalririxRoute,
) {

    suspend operator fun invoke(
        startPoint: LatLng,
        endPoint: LatLng,
        startTime: DateTime,
        endTime: DateTime,
    ): ManualTripRequest {
        return ManualTripRequest(
            type = viewModel.tripType,
            startTime = DateFormats.utcMillisFormat().format(startTime.millis),
            endTime = DateFormats.utcMillisFormat().format(endTime.millis),
            distanceKm = (route.route.distanceInMeters / 1000).toInt(),
            privateDetourDistanceKm = 0.0,
            startCoordinate = ManualTripRequest.Coordinate(
                lat = startPoint.latitude,
                lon = startPoint.longitude,
            ),
            endCoordinate = ManualTripRequest.Coordinate(
                lat = endPoint.latitude,
                lon = endPoint.longitude,
            ),
            allowOverlap = false,
        )
    }
}
