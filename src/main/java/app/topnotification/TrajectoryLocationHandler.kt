/*
 * For each new Location, while the manager's last report is a trajectory report, records the
 * distance from that report's start, rounded to 25, and keeps a short window of these samples. If
 * the window is in IntComparator order and the location heads along neither the last nor the
 * pending report's GPS path, onTrajectoryExit runs on the main dispatcher.
 */
package app.topnotification

import android.location.Location
import app.core.coroutines.getGpsPath2
import app.core.coroutines.launchInScope
import app.location3.isHeadingAlongPolyline
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport

private class TrajectoryLocationHandler(private val receiver: TopNotificationManager) :
	(Location) -> Unit {
	override fun invoke(location: Location) {
		val speedSamples = receiver.speedSamples
		val lastReport: BaseReport? = receiver.lastReport

		if (lastReport !is BaseTrajectReport) {
			return
		}

		if (lastReport is AvgSpeedCheck && lastReport.maxSpeed < 80) {
			return
		}

		// Falls back to the report's location, and skips the sample entirely when both are null.
		val startLocation = lastReport.startLocation ?: lastReport.location ?: return

		// Distance from the start, rounded to steps of 25
		val impliedSpeed = (location.distanceTo(startLocation) / 25).roundToInt() * 25
		speedSamples.add(impliedSpeed)

		// With more than two samples: check they are in order, then drop the oldest
		val stableStartSpeed = if (speedSamples.size > 2) {
			val isSorted = speedSamples.sortedWith(IntComparator()) == speedSamples
			// Removal follows the check, so two samples stay between calls and each check sees
			// three.
			speedSamples.removeAt(0)
			isSorted
		} else {
			false
		}

		val isSameDirectionAsLast = isHeadingAlongPolyline(
			newLocation = location,
			polyline = receiver.lastReport?.getGpsPath2(),
			maxBearingDeviation = 0.0,
		)

		val isSameDirectionAsPending = isHeadingAlongPolyline(
			newLocation = location,
			polyline = receiver.pendingReport?.getGpsPath2(),
			maxBearingDeviation = 0.0,
		)

		// As samples are multiples of 25, the older kept sample must be at least 75.
		if (stableStartSpeed && !isSameDirectionAsLast && ((speedSamples.firstOrNull() as Int?)
				?: 0) > 50 && !isSameDirectionAsPending
		) {
			launchInScope(Dispatchers.Main) {
				receiver.onTrajectoryExit()
			}
		}

	}
}
