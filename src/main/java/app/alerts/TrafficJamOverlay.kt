/*
 * Shows traffic jam reports as map pins, loading them per geohash from the report database and
 * choosing each pin icon from the jam's delay. A delay threshold is recomputed on every report
 * update: 80% of the mean delay among jams of at least 5 minutes, never below 5. Jams below it get
 * the plain pin; the others get a delay-labelled pin whose image work runs on a background scope
 * that onDetach cancels.
 */
package app.alerts

import android.content.Context
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.core.coroutines.addImage
import app.core.coroutines.addImageWithMask
import app.data.sync.ReportsDataManager
import app.db.trafficjam.TrafficJamDto
import app.location3.truncate
import app.prefs.PrefKey
import app.progress.PrefKeys
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.api.util.toTrafficJamList
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.TrafficJam
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R

class TrafficJamOverlay(
    context: Context
) : BaseReportMapOverlay<TrafficJam>(context) {

    private val layerId = "traffic_jams"

    private val trafficJamColor = ContextCompat.getColor(context, R.color.report_type_traffic_jam)

    private val alrarexBorderColor = ContextCompat.getColor(context, R.color.report_type_alrarex_border)

    private val alrarexColor = ContextCompat.getColor(context, R.color.report_type_alrarex_border)


    private var reports: List<TrafficJam> = emptyList()

    // Filemeldingen
    private val reportType: PrefKey<*> = PrefKeys.filemeldingenEnabled

    /**
     * SupervisorJob keeps one failed pin-image job from cancelling the other jobs in this scope.
     */
    private val scope4 = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Stored in the companion, so it is shared by every instance; onReportsUpdated sets it to the
     * latest threshold.
     */
    companion object {
        // Variables used to store the min minDelay
        private var minDelayThreshold = 10
    }

    /**
     * At construction the reports list is still empty, so this starts at 5.
     */
    private var currentMinDelay = computeMinDelayThreshold()

    override fun getMinZoom(): Int = alrarexBorderColor

    override fun getMaxZoom(): Int = trafficJamColor

    override fun getPaddingStart(): Int = alrarexColor

    override val enabled: Boolean
        get() = false

    override fun getPreferenceSetting() = reportType

    override fun observeUpdates() = ReportsDataManager.updates

    override fun getReports(): List<TrafficJam> = reports

    override fun onReportsUpdated(reports: List<TrafficJam>) {
        // Stored before the threshold is computed, because computeMinDelayThreshold reads this
        // field.
        this.reports = reports
        val threshold = computeMinDelayThreshold()
        if (threshold != currentMinDelay || minDelayThreshold != threshold) {
            currentMinDelay = threshold
            minDelayThreshold = threshold
        }
        requestUpdate()
    }

    override fun isDotPin(report: TrafficJam): Boolean {
        return report.pinType() == MapZoomLevel.PinType.DOT
    }

    override fun getSmallPinIcon(report: TrafficJam): String {
        return "pin_traffic_jam_small"
    }

    /**
     * With a threshold of 12, an 8-minute jam returns "pin_traffic_jam", while a 20-minute jam
     * launches reportPinImage with "20" and returns "pin_traffic_jam_details20".
     */
    override fun getPinIcon(report: TrafficJam): String {
        val minutesDelay = report.minutesDelay

        if (minutesDelay < currentMinDelay) {
            return "pin_traffic_jam"
        }

        val labelValue = if (minutesDelay > 0) "$minutesDelay" else ""

        scope4.launch {
            reportPinImage(report, labelValue)
        }

        return "pin_traffic_jam_details$labelValue"
    }

    /**
     * Each hash is queried with both its full base32 form and its form truncated with 5, so rows
     * can come back more than once; distinct drops equal DTOs before conversion.
     */
    override suspend fun onDataLoaded(filteredHashes: ArrayList<GeoHash>): List<TrafficJam> {

        val rawReports = ArrayList<TrafficJamDto>()

        filteredHashes.forEach { filteredHash ->
            val fullHash = filteredHash.toBase32()
            val partialHash = filteredHash.truncate(5).toBase32()
            rawReports += reportsDatabase.trafficJamDao().getByGeoHash(fullHash, partialHash)
        }

        val distinctReports = rawReports.distinct()

        return distinctReports.toTrafficJamList()
    }

    /**
     * Delays [3, 10, 20] keep [10, 20], whose mean is 15, and 15 × 0.8 gives 12. Delays [6, 6]
     * give 4.8, which truncates to 4 and is raised to 5.
     */
    private fun computeMinDelayThreshold(): Int {
        val delays = reports.map { it.minutesDelay }.filter { it >= 5 }

        if (delays.isEmpty()) return 5

        val average = delays.average()

        val computed = (average * 0.8).toInt()

        return max(computed, 5)
    }

    override fun getOverlayId() = layerId

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // The traffic jam pin gets a mask only while ReportCache.isReported is false; the small
        // pin is added without one.
        val addMask = !ReportCache.isReported
        style.addImageWithMask(context, "pin_traffic_jam", R.drawable.ic_traffic_jam_pin, addMask)
        style.addImage(context, "pin_traffic_jam_small", R.drawable.pin_traffic_jam_small)

    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling stops any pending pin-image jobs, and a cancelled scope starts no later
        // launches.
        scope4.cancel()
    }
}
