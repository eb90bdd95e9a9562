/*
 * Runs from the map view's queue to frame a trip's GPS path with the map controller.
 */
package tripdetail

import app.core.coroutines.isNotEmptyOrNull
import uiutils.Dimens as DimensionUtils
import nl.talririx.fmcore.models.data.Target
import nl.talririx.triphistory.domain.model.FMTrip

internal class TripRouteFitter(
    private val trip: FMTrip,
    private val fragment: TripDetailMapFragment,
    private val topOffset: Int,
    private val rightPadded: Boolean,
) : Runnable {
    override fun run() {
        val gpsPath = trip.gpsPath
        if (gpsPath.isNotEmptyOrNull()) {
            // A single point has no bounds to fit, so the camera is animated to that point
            // instead.
            if (gpsPath.size == 1) {
                val loc = gpsPath.first()
                val target = Target(loc.latitude, loc.longitude)
                fragment.mapController.animateToPosition(target, 0.0, 0.0, 15.0f)
            } else {
                // All paddings are 50 dp except two: one adds topOffset pixels to 70 dp, and one
                // grows to 280 dp when rightPadded is set. For example, topOffset 100 gives
                // dpToPx(70) + 100.
                fragment.mapController.fitBoundsWithPadding(
                    gpsPath.map { Target(it.latitude, it.longitude) },
                    DimensionUtils.dpToPx(50),
                    DimensionUtils.dpToPx(70) + topOffset,
                    DimensionUtils.dpToPx(50),
                    if (rightPadded) DimensionUtils.dpToPx(280) else DimensionUtils.dpToPx(50),
                    0.0f
                )
            }
        }
    }
}
