package app.galvivio

import app.progress.DateFormats
import com.google.android.gms.maps.model.LatLng
import data.routes.fm.CalculatedRoute
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import org.joda.time.DateTime

class ManualTripRequestCoroutine(
    private val viewModel: ManualTripViewModel,
    private val route: CalculatedRoute,
) {

    suspend operator fun invoke(
        startPoint: LatLng,
        endPoint: LatLng,
        startTime: DateTime,
        endTime: DateTime,
    ): ManualTripRequest {
        return ManualTripRequest(
            tripType = viewModel.tripType,
            startTime = DateFormats.utcMillisFormat().format(startTime.millis),
            endTime = DateFormats.utcMillisFormat().format(endTime.millis),
            distanceInKilometers = (route.route.distanceInMeters / 1000).toInt(),
            averageSpeedKmh = 0.0,
            startPoint = ManualTripRequest.Coordinate(
                latitude = startPoint.latitude,
                longitude = startPoint.longitude,
            ),
            endPoint = ManualTripRequest.Coordinate(
                latitude = endPoint.latitude,
                longitude = endPoint.longitude,
            ),
            uploadToServer = false,
        )
    }
}
