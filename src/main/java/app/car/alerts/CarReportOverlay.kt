/*
 * Holds the state of one alert card drawn over the car screen: paints fixed at construction, the
 * content last built, and animation values. updateLocationReport snapshots activeAlertedReports,
 * takes the first eligible report that has a progress value via findFirstReportResult, stores that
 * pair in lastResult and rebuilds overlayContent from it. ProgressAnimationListener writes
 * progress and scale back here while the card shows or hides.
 */
package app.car.alerts

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.os.SystemClock
import androidx.car.app.CarContext
import androidx.core.content.res.ResourcesCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.progress.ProgressCache
import app.progress.ProgressValue as ProgressResult
import java.util.Collections
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import rge.tech.usuarios.R

class CarReportOverlay(
    val carContext: CarContext,
    val state: () -> Unit,
) {
    /**
     * Everything the card shows for one report; progressPercent is the progress fraction times 100
     * truncated to an Int, so 0.456 becomes 45, and limit is the number drawn as a limit, whose
     * source differs per report kind.
     */
    class OverlayContent(
        val title: String,
        val titleColor: Int,
        val subtitle: String?,
        val subtitleColor: Int,
        val icon: Bitmap?,
        val progressPercent: Int,
        val progressColor: Int,
        val limit: Int?,
        val isAvgSpeed: Boolean,
    )

    /**
     * Rebuilt on every recompute that finds a report and left untouched when none is found, so the
     * outgoing card keeps its last content while it slides out.
     */
    var overlayContent: OverlayContent? = null
    val scope = SubscriptionManager()
    /**
     * Null means no card; only a change between null and non-null starts the show or hide
     * animation.
     */
    var lastResult: Pair<BaseReport, ProgressResult>? = null
    val style = RenderStyle(carContext)
    val fillPaint = Paint()
    val borderPaint = Paint()
    val shadowPaint = Paint()
    val titlePaint = Paint()
    val subtitlePaint = Paint()
    val iconPaint = Paint()
    val strokePaint = Paint()
    val labelPaint = Paint()
    val clipPath = Path()
    var animationStep = 0
    /**
     * Written by ProgressAnimationListener during show and hide; set to 0 or 1 just before each
     * animation starts.
     */
    var scale = 1f
    var animator: ValueAnimator? = null
    /**
     * Toggled at most once per 12 s measured from startTime, and only when a recompute runs.
     */
    var flashPhase = false
    var startTime = SystemClock.elapsedRealtime()
    var progress = 0f
    /**
     * Replaced wholesale by onActiveReportsChanged; readers copy it inside
     * synchronized(activeAlertedReports) because the synchronized wrapper does not lock iteration.
     */
    val activeAlertedReports: MutableList<AlertedReport> =
        Collections.synchronizedList(ArrayList())

    /**
     * Only these report kinds can reach the card. Incidents other than alrarex are dropped.
     */
    private fun isEligibleTrafficJamReport(report: BaseReport): Boolean =
        (report is TrafficJam ||
                report is AvgSpeedCheck ||
                (report is Incident && report.incidentType == IncidentType.ALRAREX))

    init {
        // Read once, so the colour variant chosen here (the night-suffixed colours when true)
        // stays fixed for this overlay's life.
        val night = ReportCache.isReported
        fillPaint.apply {
            style = Paint.Style.FILL
            color = if (night) this@CarReportOverlay.style.colorBlack else this@CarReportOverlay.style.colorWhite
        }
        borderPaint.apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            alpha = this@CarReportOverlay.style.shadowAlpha
        }
        titlePaint.apply {
            textSize = this@CarReportOverlay.style.titleTextSize
            typeface = Typeface.create(
                ResourcesCompat.getFont(carContext, R.font.inter),
                Typeface.BOLD
            )
        }
        subtitlePaint.apply {
            color = if (night) this@CarReportOverlay.style.colorGray500 else this@CarReportOverlay.style.colorGray600
            textSize = this@CarReportOverlay.style.bodyTextSize
            typeface = Typeface.create(
                ResourcesCompat.getFont(carContext, R.font.inter),
                Typeface.BOLD
            )
        }
        iconPaint.apply {
            color = this@CarReportOverlay.style.colorWhite
            style = Paint.Style.FILL
        }
        strokePaint.apply {
            strokeWidth = this@CarReportOverlay.style.strokeThickness
            color = if (night) this@CarReportOverlay.style.colorRedNight else this@CarReportOverlay.style.colorRed
            style = Paint.Style.STROKE
        }
        labelPaint.apply {
            color = this@CarReportOverlay.style.colorGray900
            typeface = Typeface.create(
                ResourcesCompat.getFont(carContext, R.font.inter),
                Typeface.BOLD
            )
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
    }

    suspend fun findFirstReportResult(
        reports: List<BaseReport>,
    ): Pair<BaseReport, ProgressResult>? {
        // Keeps input order, so the first eligible report with a non-null progress result wins; an
        // empty or all-ineligible list returns null without calling ProgressCache.
        val validReports = reports.filter(::isEligibleTrafficJamReport)
        for (report in validReports) {
            val result = ProgressCache.getProgressResult(report, carContext)
            if (result != null) return report to result
        }

        return null
    }
}
