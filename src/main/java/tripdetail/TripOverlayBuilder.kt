package tripdetail

import app.alerts.MapMarkerLayer
import app.core.coroutines.isNotEmptyOrNull
import app.triphistory.SpeedTrapExtensions
import app.triphistory.SpeedTrapTypeParser
import com.pelteno.insider.i3_2
import nl.talririx.fmcore.models.data.Target
import nl.talririx.triphistory.domain.model.FMTrip

internal class TripOverlayBuilder(
    private val fragment: TripDetailMapFragment
) : (FMTrip?) -> Unit {
    override fun invoke(trip: FMTrip?) {
        // A null trip or empty path adds no markers or route.
        if (trip == null) return
        val gpsPath = trip.gpsPath
        if (!isNotEmptyOrNull(gpsPath)) return

        val anchor = MapMarkerLayer.Anchor.BOTTOM
        // These ids, and those below, are looked up in the fragment's speedMarkerIcons list.
        fragment.simpleOverlay.addMarker("start", gpsPath.first().latitude, gpsPath.first().longitude, anchor)
        fragment.simpleOverlay.addMarker("destination", gpsPath.last().latitude, gpsPath.last().longitude, anchor)
        fragment.simpleOverlay.setRoute(gpsPath.map { Target(it.latitude, it.longitude) })

        // Events sharing a timestamp are drawn only once
        trip.speedTrapEvents?.distinctBy { it.timestamp }?.forEach { event ->
            when (SpeedTrapTypeParser.fromType(event.speedTrapType)) {
                FMTrip.SpeedTrapType.SPEEDCAM -> {
                    val id = if (SpeedTrapExtensions.isSpeedAboveLimit(event)) "speedcamExplenationMark" else "speedcam"
                    fragment.simpleOverlay.addMarker(id, event.latitude, event.longitude, anchor)
                }
                FMTrip.SpeedTrapType.SPEEDTRAP -> {
                    val id = if (SpeedTrapExtensions.isSpeedAboveLimit(event)) "speedtrapExplenationMark" else "speedtrap"
                    fragment.simpleOverlay.addMarker(id, event.latitude, event.longitude, anchor)
                }
                FMTrip.SpeedTrapType.AVG_SPEED_CHECK -> {
                    // first() and last() below throw on an empty result, so the trajectory must
                    // give at least one point.
                    val points = i3_2.g(event.trajectory)
                    val startId = if (SpeedTrapExtensions.isSpeedAboveLimit(event)) "avgSpeedCheckExplenationMark" else "avgSpeedCheck"
                    fragment.simpleOverlay.addMarker(startId, points.first().latitude, points.first().longitude, anchor)
                    val endId = if (SpeedTrapExtensions.isSpeedAboveLimit(event)) "avgSpeedCheckExplenationMark" else "avgSpeedCheck"
                    fragment.simpleOverlay.addMarker(endId, points.last().latitude, points.last().longitude, anchor)
                    // The post-increment gives each average-speed route its own id.
                    val result = MapMarkerLayer.SearchResult(
                        fragment.simpleOverlay.nextId++,
                        points.map { Target(it.latitude, it.longitude) }
                    )
                    // The trajectory is added as a search result and then refreshed so it is
                    // drawn. It does not replace the trip route set above.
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
        // toInt() truncates toward zero, e.g. 2.9f gives 2 and -2.9f gives -2.
        callback(value.toInt())
    }
}
