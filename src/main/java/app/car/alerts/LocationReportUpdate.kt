/*
 * Recomputes which report the car card shows and what it says. updateLocationReport copies the
 * active reports and picks the first eligible one with progress. When the card appears or
 * disappears it starts a slide animation on the main thread, then posts the state callback.
 * Finally it builds OverlayContent with texts, colours, icon, progress and limit chosen by report
 * kind, and every colour takes its night variant when ReportCache.isReported is true.
 */
package app.car.alerts

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.SystemClock
import app.config2.ReportState
import app.config2.CountryFilter
import app.config2.LocationCache
import app.config2.ReportCache
import app.config2.RoadInfo
import app.core.coroutines.ReportUtils
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope
import app.progress.TrafficJamProgressValue
import app.progress.DistanceFormatter
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.TrafficJam
import rge.tech.usuarios.R

suspend fun CarReportOverlay.updateLocationReport() {
    // Copy under the lock so the list can be replaced meanwhile; the copy is used after the lock
    // is released, across the suspending progress lookups.
    val allReports = synchronized(activeAlertedReports) {
        activeAlertedReports.map { it.report }
    }

    val result = findFirstReportResult(allReports)
    // Animates only on a change between no card and a card: scale starts at 0 before sliding in
    // and at 1 before sliding out; switching from one report to another, or staying empty, starts
    // no animation.
    if (lastResult == null && result != null) {
        scale = 0f
        launchInScope(Dispatchers.Main) { animateVisibility(true) }
    } else if (lastResult != null && result == null) {
        scale = 1f
        launchInScope(Dispatchers.Main) { animateVisibility(false) }
    }
    lastResult = result
    launchInScope(Dispatchers.Main) { state() }
    // Alternate the traffic-jam subtitle every 12 seconds
    val elapsedSinceReset = SystemClock.elapsedRealtime() - startTime
    if (elapsedSinceReset > 12_000L) {
        flashPhase = !flashPhase
        startTime = SystemClock.elapsedRealtime()
    }
    lastResult?.let { (report, progress) ->
        overlayContent =
            when {
                report is AvgSpeedCheck -> {
                    // The current speed is truncated to an Int and compared with
                    // RoadInfo.hmpCount: 87.9 becomes 87, which is over a count of 80, so title
                    // and progress bar turn red; a speed of 0 or less shows the generic title and
                    // is never over.
                    val speedInt = ReportState.countState.value.toInt()
                    val isOverLimit = speedInt > 0 && speedInt > RoadInfo.hmpCount
                    val mainText =
                        if (speedInt > 0) {
                            carContext.getString(R.string.x_kmh_avg, speedInt.toString())
                        } else {
                            carContext.getString(R.string.common_trajectcontrole)
                        }
                    val textColor =
                        if (isOverLimit) {
                            if (ReportCache.isReported) style.colorRedNight else style.colorRed
                        } else {
                            if (ReportCache.isReported) style.colorGray100 else style.colorGray900
                        }
                    // Subtitle is the remaining distance, progress.meters formatted by
                    // DistanceFormatter; the Incident branch uses the same text as its title.
                    val subText =
                        carContext.getString(
                            R.string.traject_report_x_left,
                            DistanceFormatter.formatDistance(carContext, 92, progress.meters),
                        )
                    val subColor = if (ReportCache.isReported) style.colorGray500 else style.colorGray600
                    CarReportOverlay.OverlayContent(
                        title = mainText,
                        titleColor = textColor,
                        subtitle = subText,
                        subtitleColor = subColor,
                        icon = style.avgSpeedIcon.value,
                        progressPercent = (progress.fraction() * 100).toInt(),
                        progressColor =
                            if (isOverLimit) {
                                if (ReportCache.isReported) style.colorRedNight else style.colorRed
                            } else {
                                if (ReportCache.isReported) style.colorBlurpleNight else style.colorBlurple
                            },
                        limit = report.maxSpeed,
                        isAvgSpeed = true,
                    )
                }
                // Title uses the live minutes when progress is a TrafficJamProgressValue,
                // otherwise the report's own minutesDelay; the limit shown comes from
                // RoadInfo.hmpCount.
                report is TrafficJam -> {
                    CarReportOverlay.OverlayContent(
                        title =
                            if (progress is TrafficJamProgressValue) {
                                carContext.getString(R.string.another_x_minutes_delay, progress.minutes.toString())
                            } else {
                                carContext.getString(R.string.common_delay_min, report.minutesDelay.toString())
                            },
                        titleColor = if (ReportCache.isReported) style.colorGray100 else style.colorGray900,
                        subtitle =
                            if (flashPhase && CountryFilter.country in listOf(1, 3, 8, 13, 16, 21, 23, 26, 34, 30, 31)) {
                                // Shown instead of the distance only during the flash phase and
                                // only for the listed CountryFilter.country values.
                                carContext.getString(R.string.make_room_for_emergency_vehicles_alt)
                            } else {
                                carContext.getString(
                                    R.string.and_x,
                                    DistanceFormatter.formatDistance(carContext, 92, progress.meters),
                                )
                            },
                        subtitleColor = if (ReportCache.isReported) style.colorGray500 else style.colorGray600,
                        icon = style.trafficJamIcon.value as Bitmap?,
                        progressPercent = (progress.fraction() * 100).toInt(),
                        progressColor = if (ReportCache.isReported) style.colorOrangeNight else style.colorOrange,
                        limit = RoadInfo.hmpCount,
                        isAvgSpeed = false,
                    )
                }
                report is Incident -> {
                    // Limit is the report's speed limit when positive, else RoadInfo.hmpCount, and
                    // with no positive limit nothing counts as overspeed; an unknown speed counts
                    // as 0. Example: report limit 0, count 100, speed 112.4 gives 112 > 100, so
                    // the subtitle warns about speed.
                    val reportSpeed = ReportUtils.getSpeedLimit(report)
                    val limit = if (reportSpeed > 0) reportSpeed else RoadInfo.hmpCount
                    val overSpeed = (if (limit > 0) (LocationCache.getSpeedKmh()?.toInt() ?: 0) > limit else false)
                    // Lazy so getReason runs only when the driver is not over the limit, and at
                    // most once.
                    val incidentDescription =
                        lazy { report.getReason(carContext) }
                    var subText: String? = null
                    if (overSpeed) {
                        subText = carContext.getString(R.string.watch_your_speed)
                    } else if (incidentDescription.value.isNotNullOrEmpty()) {
                        subText = incidentDescription.value
                    }
                    val mainText =
                        carContext.getString(
                            R.string.traject_report_x_left,
                            DistanceFormatter.formatDistance(carContext, 92, progress.meters),
                        )
                    val textColor = if (ReportCache.isReported) style.colorGray100 else style.colorGray900
                    // Any shown subtitle, warning or reason alike, is red; only an absent or empty
                    // one is grey.
                    val subColor =
                        if (subText.isNotNullOrEmpty()) {
                            if (ReportCache.isReported) style.colorRedNight else style.colorRed
                        } else {
                            if (ReportCache.isReported) style.colorGray500 else style.colorGray600
                        }
                    val icon = style.alraRexIcon.value
                    CarReportOverlay.OverlayContent(
                        title = mainText,
                        titleColor = textColor,
                        subtitle = subText,
                        subtitleColor = subColor,
                        icon = icon,
                        progressPercent = (progress.fraction() * 100).toInt(),
                        progressColor = if (ReportCache.isReported) style.colorOrangeNight else style.colorOrange,
                        limit = limit,
                        isAvgSpeed = false,
                    )
                }
                else -> null
            }
    }
}

/**
 * Slides the card in (forward) or out over 300 ms, from or to one card height below its resting
 * place; ProgressAnimationListener moves it and scales it with the animation.
 */
private fun CarReportOverlay.animateVisibility(forward: Boolean) {
    // Cancels a running slide so only one animator writes progress and scale at a time.
    animator?.cancel()
    // The slide distance is iconSize, 64 dp in pixels; forward runs from it to 0, backward from 0
    // to it.
    val offset = style.iconSize
    animator = ValueAnimator.ofFloat(if (forward) offset else 0f, if (forward) 0f else offset).apply {
        duration = 300L
        addUpdateListener(ProgressAnimationListener(this@animateVisibility, forward))
        start()
    }
}
