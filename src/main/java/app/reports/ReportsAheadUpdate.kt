/*
 * Rebuilds the controller's drawing lists from one location and one batch of reports. The lists
 * hold an optional route icon, a colored path segment for each report with a multi-point GPS path,
 * and an icon for each report not yet entered. Positions are distances divided by maxDistance.
 * Both lists are sorted by descending fraction and swapped into controller.icons and pathsToDraw
 * under each list's own lock, and onPulse is called last.
 */
package app.reports

import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.core.coroutines.ReportUtils
import app.reports.ReportsAheadViewController.PathSegment
import app.reports.ReportsAheadViewController.ReportIcon
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.service.lookahead.model.EventAhead

internal class ReportsAheadUpdate(
	private val controller: ReportsAheadViewController,
	private val reports: ArrayList<EventAhead.Report>,
	private val location: Location,
	private val maxDistance: Int,
) {

	private class PathComparator : Comparator<PathSegment> {
		override fun compare(a: PathSegment, b: PathSegment): Int =
			compareValues(b.startFraction, a.startFraction)
	}

	private class IconComparator : Comparator<ReportIcon> {
		override fun compare(a: ReportIcon, b: ReportIcon): Int =
			compareValues(b.offsetX, a.offsetX)
	}

	fun update() {
		val newIcons = arrayListOf<ReportIcon>()
		val newPaths = arrayListOf<PathSegment>()
		val style = controller.style
		val route = controller.route

		if (route != null) {
			// With a route, add its icon when it lies within range
			val remaining = route.distanceAlongRouteTo(location)

			if (remaining <= maxDistance) {
				style.roadLineBrush.value.let {
					// No route icon is added while roadLineBrush holds no bitmap.
					if (it != null) {
						newIcons += ReportIcon(
							bitmap = it,
							offsetX = remaining / maxDistance,
							offsetY = style.reportFinishFlagMargin,
							iconOffset = style.reportFinishFlagMargin,
							type = 1,
							scale = remaining,
							report = null
						)
					}
				}
			}
		}

		for (report in this.reports) {
			// For example, distanceToStart 500 with maxDistance 2000 gives 0.25.
			val fractionX = report.metadata.distanceToStart.toFloat() / this.maxDistance
			val fractionX2 = report.metadata.distanceToEnd.toFloat() / this.maxDistance
			val inRegion = report.metadata.isInGpsPath

			// A path needs at least two points. A segment for a report already in the GPS path
			// starts at 0 and is drawn filled.
			ReportUtils.getGpsPath2(report.report).takeIf {
				it != null && it.size > 1
			}?.let { path ->
				newPaths += PathSegment(
					color = with(style) {
						when (report.report) {
							is AvgSpeedCheck -> blueColor
							is TrafficJam -> orangeColor
							else -> redColor
						}
					},
					startFraction = if (inRegion) 0f else fractionX,
					endFraction = fractionX2,
					filled = inRegion
				)
			}

			// Reports already entered get only a path segment and no icon.
			if (!inRegion) {
				val bitmap = ContextCompat.getDrawable(
					controller.context,
					report.report.icon
				)?.let { drawable ->
					val resolution = style.reportIconSize.toInt()
					// The drawable is rendered square at reportIconSize, and a missing drawable
					// yields no icon.
					drawable.toBitmap(resolution, resolution)
				}

				if (bitmap != null) {
					newIcons += ReportIcon(
						bitmap = bitmap,
						offsetX = fractionX,
						offsetY = style.reportIconMargin,
						iconOffset = style.reportIconSize,
						type = 2,
						scale = report.metadata.distanceToStart.toFloat(),
						report = report.report
					)
				}
			}
		}

		// Sort by descending distance fraction
		newIcons.sortWith(IconComparator())
		// Both comparators pass b before a, giving descending order by offsetX and startFraction.
		newPaths.sortWith(PathComparator())

		// Replace the items to draw, then notify
		synchronized(controller.icons) {
			controller.icons.clear()
			controller.icons.addAll(newIcons)
		}

		synchronized(controller.pathsToDraw) {
			controller.pathsToDraw.clear()
			controller.pathsToDraw.addAll(newPaths)
		}

		// Runs only after both lists have been replaced.
		controller.onPulse()
	}

}
