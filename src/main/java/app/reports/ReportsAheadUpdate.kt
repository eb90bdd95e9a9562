package app.reports

import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.core.coroutines.ReportUtils
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.service.lookahead.model.EventAhead

private class ReportsAheadUpdate(
	private val controller: ReportsAheadViewController,
	private val reports: ArrayList<EventAhead.Report>,
	private val location: Location,
	private val maxDistance: Int,
) {

	/**
	 * Farthest segment first: sorts by descending start fraction.
	 */
	private class PathComparator : Comparator<PathSegment> {
		override fun compare(a: PathSegment, b: PathSegment): Int =
			compareValues(b.fractionStart, a.fractionStart)
	}

	private class IconComparator : Comparator<ReportIcon> {
		override fun compare(a: ReportIcon, b: ReportIcon): Int =
			compareValues(b.fractionX, a.fractionX)
	}

	fun update() {
		val newIcons = arrayListOf<ReportIcon>()
		val newPaths = arrayListOf<PathSegment>()
		val style = controller.style
		val route = controller.route

		if (route != null) {
			// With a route, add its icon when it lies within range
			val remaining = route.distanceAlongRouteTo(location)

			// Keeps the fraction at most 1; 500 remaining with maxDistance 2000 gives 0.25.
			if (remaining <= maxDistance) {
				style.roadLineBrush.value.let {
					if (it != null) {
						newIcons += ReportIcon(
							bitmap = it,
							fractionX = remaining / maxDistance,
							fractionY = style.reportFinishFlagMargin,
							size = style.reportFinishFlagMargin,
							priority = 1,
							offsetX = remaining,
							report = null
						)
					}
				}
			}
		}

		for (report in this.reports) {
			val fractionX = report.metadata.distanceToStart / this.maxDistance
			val fractionX2 = report.metadata.distanceToEnd / this.maxDistance
			// Inside the report's path, the segment starts at 0 and no icon is drawn.
			val inRegion = report.metadata.isInGpsPath

			// Fewer than two points cannot form a segment, so no path is added.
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
					fractionStart = if (inRegion) 0f else fractionX,
					fractionEnd = fractionX2,
					inRegion = inRegion
				)
			}

			if (!inRegion) {
				val bitmap = ContextCompat.getDrawable(
					controller.context,
					report.report.icon
				)?.let { drawable ->
					val resolution = style.reportIconSize.toInt()
					drawable.toBitmap(resolution, resolution)
				}

				// A drawable that cannot be loaded skips the icon instead of failing the update.
				if (bitmap != null) {
					newIcons += ReportIcon(
						bitmap = bitmap,
						fractionX = fractionX,
						fractionY = style.reportIconMargin,
						size = style.reportIconSize,
						priority = 2,
						offsetX = report.metadata.distanceToStart,
						report = report.report
					)
				}
			}
		}

		// Sort by descending distance fraction
		newIcons.sortWith(IconComparator())
		newPaths.sortWith(PathComparator())

		// Replace the items to draw, then notify
		synchronized(controller.iconsToDraw) {
			// Clear and refill under one lock, so a drawer locking the same list never sees it
			// half built.
			controller.iconsToDraw.clear()
			controller.iconsToDraw.addAll(newIcons)
		}

		synchronized(controller.pathsToDraw) {
			controller.pathsToDraw.clear()
			controller.pathsToDraw.addAll(newPaths)
		}

		// Notified only after both lists are replaced.
		controller.onPulse()
	}

}
