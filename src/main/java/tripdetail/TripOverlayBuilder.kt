/*
 * Turns the current trip into map content on the fragment's MapMarkerLayer: start and destination
 * pins, the GPS route, and markers for each speed check event. Average speed checks also add their
 * decoded trajectory to the layer's results. A separate adapter passes a float on to an int
 * callback.
 */
package tripdetail

import app.alerts.MapMarkerLayer
import app.core.coroutines.isNotEmptyOrNull
import app.triphistory.fromType
import app.triphistory.isSpeedAboveLimit
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.models.data.Target
import nl.talririx.triphistory.domain.model.FMTrip

internal class TripOverlayBuilder(
    private val fragment: TripDetailMapFragment
) : (FMTrip?) -> Unit {
    override fun invoke(trip: FMTrip?) {
        // A null trip, or a null or empty GPS path, adds nothing, not even speed check markers.
        if (trip == null) return
        val gpsPath = trip.gpsPath
        if (!gpsPath.isNotEmptyOrNull()) return

        val anchor = MapMarkerLayer.Anchor.BOTTOM
        fragment.simpleOverlay.addMarker("start", gpsPath.first().latitude, gpsPath.first().longitude, anchor)
        fragment.simpleOverlay.addMarker("destination", gpsPath.last().latitude, gpsPath.last().longitude, anchor)
        fragment.simpleOverlay.setRoute(gpsPath.map { Target(it.latitude, it.longitude) })

        // Events sharing a timestamp are drawn only once
        trip.speedTrapEvents?.distinctBy { it.timestamp }?.forEach { event ->
            when (event.speedTrapType.fromType()) {
                FMTrip.SpeedTrapType.SPEEDCAM -> {
                    // A speed above the limit picks the exclamation-mark variant of the icon id.
                    val id = if (event.isSpeedAboveLimit) "speedcamExplenationMark" else "speedcam"
                    fragment.simpleOverlay.addMarker(id, event.latitude, event.longitude, anchor)
                }
                FMTrip.SpeedTrapType.SPEEDTRAP -> {
                    val id = if (event.isSpeedAboveLimit) "speedtrapExplenationMark" else "speedtrap"
                    fragment.simpleOverlay.addMarker(id, event.latitude, event.longitude, anchor)
                }
                FMTrip.SpeedTrapType.AVG_SPEED_CHECK -> {
                    // The trajectory is an encoded polyline; its first and last decoded points
                    // carry the section's two markers.
                    val points = PolyUtil.decode(event.trajectory)
                    val startId = if (event.isSpeedAboveLimit) "avgSpeedCheckExplenationMark" else "avgSpeedCheck"
                    fragment.simpleOverlay.addMarker(startId, points.first().latitude, points.first().longitude, anchor)
                    val endId = if (event.isSpeedAboveLimit) "avgSpeedCheckExplenationMark" else "avgSpeedCheck"
                    fragment.simpleOverlay.addMarker(endId, points.last().latitude, points.last().longitude, anchor)
                    // nextId is read and then incremented, so each stored trajectory gets a new
                    // id; refresh follows so the added result is shown.
                    val result = MapMarkerLayer.SearchResult(
                        fragment.simpleOverlay.nextId++,
                        points.map { Target(it.latitude, it.longitude) }
                    )
                    fragment.simpleOverlay.results.add(result)
                    fragment.simpleOverlay.refresh()
                }
            }
        }
    }
}

internal class FloatToIntCallback(
    private val callback: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // toInt truncates toward zero, so 2.9f gives 2 and -1.5f gives -1.
        callback(value.toInt())
    }
}
