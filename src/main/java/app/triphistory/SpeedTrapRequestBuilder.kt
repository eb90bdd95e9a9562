/*
 * Builds the SpeedTrapEventRequest for a passed report, called with the measured speed,
 * summonsCostEuro and the road name. The report's subclass picks the type string and which fields
 * are filled: SpeedTrap adds hectometer and direction text, and AvgSpeedCheck adds a count-based
 * average and an encoded GPS path. Other values come from ReportState, RoadInfo and LocationCache
 * as they stand at call time.
 */
package app.triphistory

import app.config2.LocationCache
import app.config2.ReportState
import app.config2.RoadInfo
import app.core.coroutines.ReportUtils
import app.progress.DateFormats
import com.google.maps.android.PolyUtil
import java.util.Date
import java.util.Locale
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest
import nl.talririx.triphistory.domain.model.FMTrip

// Creates SpeedTrapEventRequest for given report
internal class SpeedTrapRequestBuilder(private val report: BaseReport) : Function3<Double, Double, String, Any?> {
    override fun invoke(speed: Double, summonsCostEuro: Double, road: String): Any? {
        val report = report
        val isSpeedTrap = report is SpeedTrap
        val flag = FMTrip.SpeedTrapType.SPEEDTRAP
        // SpeedTrap maps to SPEEDTRAP, AvgSpeedCheck to AVG_SPEED_CHECK, and any other report to
        // SPEEDCAM.
        val type = when {
            isSpeedTrap -> flag.type
            else -> if (report is AvgSpeedCheck) FMTrip.SpeedTrapType.AVG_SPEED_CHECK.type else FMTrip.SpeedTrapType.SPEEDCAM.type
        }

        val timestampUtcIsoString = DateFormats.utcMillisFormat().format(Date())
        val countryCodeNotNull = UserCountries.getCountryCode(report.country).uppercase(Locale.ROOT)

        val speedKph = speed.toFloat()
        // The summonsCostEuro argument is sent as maxSpeedKph.
        val maxSpeedKph = summonsCostEuro.toFloat()
        val roadName = road
        val hectometerPole = if (isSpeedTrap) (report as SpeedTrap) else null
        val str = hectometerPole?.hectometer
        val directionText = hectometerPole?.directionText
        // For average checks a positive countStateAlias wins, else ReportState.count is used;
        // alias 0 and count 87 give 87f. Other reports use the current LocationCache speed.
        val averageSpeedKph: Float? = if (report is AvgSpeedCheck) {
            (ReportState.countStateAlias.value.takeIf { it > 0 } ?: ReportState.count).toFloat()
        } else {
            LocationCache.speedKmh
        }

        // Only reports that are not a SpeedTrap are flagged as user reported.
        val isUserReported = !isSpeedTrap

        // Speed traps send RoadInfo.hmp, or 0f when it is null; other reports send their speed
        // limit here instead.
        val hmp = if (isSpeedTrap) {
            val prevHmp = RoadInfo.hmp
            prevHmp ?: 0f
        } else {
            ReportUtils.getSpeedLimit(this.report).toFloat()
        }
        val gpx = if (report is AvgSpeedCheck) {
            // Null when the report isn't a BaseTrajectReport or has no path; otherwise
            // PolyUtil.encode turns the path into an encoded polyline string.
            val pathString = (report as? BaseTrajectReport)?.gpsPath?.let { PolyUtil.encode(it) }
            pathString
        } else {
            null
        }
        val speedTrapId = report.id
        return SpeedTrapEventRequest(
            "speedTrapEvent",
            type,
            timestampUtcIsoString,
            countryCodeNotNull,
            speedKph,
            maxSpeedKph,
            roadName,
            str,
            directionText,
            averageSpeedKph,
            hmp,
            isUserReported,
            gpx,
            speedTrapId
        )
    }
}
