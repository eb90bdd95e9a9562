/*
 * Holds the app's named SLF4J loggers, the bracketed tags written into log lines, and helpers that
 * record parking UI events both to the parking logger and as Crashlytics breadcrumbs. The format
 * helpers turn locations, traffic jams and reports into bracketed text. Every coordinate helper
 * prints "[null,null]" when its input is null or the logPrivacyData preference reports enabled.
 * formatReport builds one line per report from the signal tag, the report-type tag, the start or
 * stop tag, the current location with speed, and that report's own fields.
 */
package app.logging

import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import app.log2.AppLog
import app.logsetup.LogSetup
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Locale

/**
 * As a Kotlin object, the loggers below are looked up once, when the object is first accessed, and
 * are shared by every caller.
 */
object LogTags {

    val defaultLog: Logger = LoggerFactory.getLogger("log")

    val citsLog: Logger = LoggerFactory.getLogger("cits")
    val wdwLog: Logger = LoggerFactory.getLogger("wdw")
    val navigationLog: Logger = LoggerFactory.getLogger("navigation")
    /**
     * Requested with the same "autostart" name as autostartLog further down.
     */
    val autoStartLog: Logger = LoggerFactory.getLogger("autostart")
    val notificationLog: Logger = LoggerFactory.getLogger("notification")
    val truckTestReportsLog: Logger = LoggerFactory.getLogger("truckmeister_test_reports")
    val socratesAmsterdamLog: Logger = LoggerFactory.getLogger("socrates_amsterdam")

    val dataUsageLog: Logger = LoggerFactory.getLogger("data-usage")
    val deviceLog: Logger = LoggerFactory.getLogger("talririx_device")
    val parkingGuidanceLog: Logger = LoggerFactory.getLogger("parking_guidance")
    val dalleZaLog: Logger = LoggerFactory.getLogger("route_guidance")
    val locationUpdatesLog: Logger = LoggerFactory.getLogger("location_updates")

    val parkingLog: Logger = LoggerFactory.getLogger("parking")

    val memoryLog: Logger = LoggerFactory.getLogger("memory")

    /**
     * The type is inferred from getLogger, so it is declared without the explicit Logger
     * annotation the others carry.
     */
    val autostartLog = LoggerFactory.getLogger("autostart")

    val whatsNewLog: Logger = LoggerFactory.getLogger("whats_new")

    val reportsAheadLog: Logger = LoggerFactory.getLogger("reports_ahead")

    // The names below are the ones other callers use for the same loggers.
    val logger: Logger get() = defaultLog
    /**
     * These getters return the stored instances, so each access reuses a logger rather than making
     * a new one.
     */
    val defaultLogger: Logger get() = defaultLog
    val citsLogger: Logger get() = citsLog
    val wdwLogger: Logger get() = wdwLog
    val navigationLogger: Logger get() = navigationLog
    val autostartLogger: Logger get() = autostartLog
    val notificationLogger: Logger get() = notificationLog
    val dataUsageLogger: Logger get() = dataUsageLog
    val deviceLogger: Logger get() = deviceLog
    /**
     * deviceLogger, talririxDeviceLog, talririxDeviceLogger and connectedDeviceLog all resolve to
     * the single "talririx_device" logger.
     */
    val talririxDeviceLog: Logger get() = deviceLog
    val talririxDeviceLogger: Logger get() = deviceLog
    val connectedDeviceLog: Logger get() = deviceLog
    val locationUpdatesLogger: Logger get() = locationUpdatesLog
    val parkingLogger: Logger get() = parkingLog
    val memoryLogger: Logger get() = memoryLog
    val whatsNewLogger: Logger get() = whatsNewLog
    val reportsAheadLogger: Logger get() = reportsAheadLog

    /**
     * start and stop mark whether a report is being entered or left, and signal prefixes every
     * line formatReport builds.
     */
    const val changeTag = "[CHANGE]"
    const val startTag = "[START]"
    const val stopTag = "[STOP]"
    const val signalTag = "[SIGNAL]"

    const val speedTrapTag = "[SPEEDTRAP]"
    const val speedCamTag = "[SPEEDCAM]"
    const val trafficJamTag = "[TRAFFICJAM]"
    const val avgSpeedCheckTag = "[AVG_SPEED_CHECK]"
    const val incidentTag = "[INCIDENT]"
    const val policeHotspotTag = "[POLICEHOTSPOT]"

    const val parkingTag = "[PARKING]"
    const val notificationTag = "[NOTIFICATION]"

    @JvmStatic
    fun logParkingButtonPressed(buttonName: String) {
        // LogSetup.prepare() runs before each write to parkingLog in these parking helpers.
        LogSetup.prepare()
        parkingLog.info("$parkingTag User has pressed the `$buttonName` button #button")

        // The same text goes to Crashlytics as a breadcrumb. Only IllegalStateException, which
        // getInstance throws when Firebase has not been initialised, is caught. The line is then
        // reported through AppLog, and the local parkingLog entry is already written.
        try {
            FirebaseCrashlytics.getInstance().log("$parkingTag User has pressed the `$buttonName` button #button")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    fun logDialogClosed() {
        LogSetup.prepare()
        parkingLog.info("$parkingTag Confirmation dialog has been closed")

        try {
            FirebaseCrashlytics.getInstance().log("$parkingTag Confirmation dialog has been closed")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * Same flow as logDialogClosed; only the wording differs, which separates a close by the user
     * from other closes.
     */
    fun logDialogClosedByUser() {
        LogSetup.prepare()
        parkingLog.info("$parkingTag User closed confirmation dialog")

        try {
            FirebaseCrashlytics.getInstance().log("$parkingTag User closed confirmation dialog")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    fun logParkingSessionStarted() {
        LogSetup.prepare()
        parkingLog.info("$parkingTag Session has been started")

        try {
            FirebaseCrashlytics.getInstance().log("$parkingTag Session has been started")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * This one skips LogSetup.prepare and Crashlytics. It hands the message and the throwable to
     * AppLog.logToLogger with the parking logger that AppLog returns, so the stack trace can be
     * kept with the entry.
     */
    fun logParkingSessionStartFailure(error: Throwable) {
        AppLog.logToLogger(AppLog.getParkingLogger(), "Failed to start parking session: ${error.message}", error)
    }

    /**
     * The message ends with a trailing space, and the same text is sent to both sinks.
     */
    fun logConfirmationButtonPressed(buttonName: String) {
        LogSetup.prepare()
        parkingLog.info("$parkingTag User has pressed the `$buttonName` button in the confirmation dialog ")

        try {
            FirebaseCrashlytics.getInstance().log("$parkingTag User has pressed the `$buttonName` button in the confirmation dialog ")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * Formats a traffic jam, including its GPS path, for logging.
     */
    internal fun formatTrafficJam(context: ContextWrapper?, trafficJam: TrafficJam): String {
        // Every point is appended with a trailing comma, and the last character is cut off below.
        val gpsPathBuilder = StringBuilder("[GPSPATH:")
        trafficJam.gpsPath
            ?.forEach { gpsPathBuilder.append("${formatLatLng(context, it)},") }
        // With two points, "[GPSPATH:[1.0,2.0],[3.0,4.0]," loses its final comma and gains "]".
        // With a null or empty path, the ':' is cut instead, giving "[GPSPATH]".
        val gpsPaths = gpsPathBuilder.toString().substring(0, gpsPathBuilder.length - 1) + "]"
        // Fields are printed in this order: id, road, direction text, alert codes, path. Null
        // fields appear as "null" through %s.
        return String.format("[TRAFFICJAM:%s,%s,%s,%s,%s]", trafficJam.id, trafficJam.road, trafficJam.directionText, trafficJam.alertCodes, gpsPaths)
    }

    internal fun formatLocation(context: Context?, location: Location?): String {
        // When the privacy preference reports enabled, real coordinates are replaced by the same
        // marker used for a missing location.
        return if (location == null || PreferenceKeys.logPrivacyData.isEnabled(context)) {
            "[null,null]"
        } else {
            // Locale.ENGLISH keeps '.' as the decimal separator, so the ',' between latitude and
            // longitude stays unambiguous. Six decimals round 52.3702157 to 52.370216.
            java.lang.String.format(Locale.ENGLISH, "[%.6f,%.6f]", location.latitude, location.longitude)
        }
    }

    /**
     * Same rule and output as formatLocation, but for a LatLng.
     */
    internal fun formatLatLng(context: ContextWrapper?, latLng: LatLng?): String {
        return if (latLng == null || PreferenceKeys.logPrivacyData.isEnabled(context)) {
            "[null,null]"
        } else {
            java.lang.String.format(Locale.ENGLISH, "[%.6f,%.6f]", latLng.latitude, latLng.longitude)
        }
    }

    /**
     * A hidden or missing location yields "[null,null]", not a "[LOC:...]" wrapper.
     */
    internal fun formatLocationWithSpeed(context: ContextWrapper?, location: Location?): String {
        return if (location == null || PreferenceKeys.logPrivacyData.isEnabled(context)) {
            "[null,null]"
        } else {
            // Example output: "[LOC:[52.370216,4.895168],12.0,13.9]". Accuracy goes through %s as
            // the float's own text, and speed is rounded to one decimal with English formatting.
            String.format(
                "[LOC:%s,%s,%s]",
                formatLocation(context, location),
                location.accuracy,
                String.format(Locale.ENGLISH, "%.1f", location.speed)
            )
        }
    }

    /**
     * Returns "" when location is null or no type check matches. The checks run in order, so the
     * first one that matches decides the branch.
     */
    internal fun formatReport(context: ContextWrapper?, report: BaseReport, isEntering: Boolean, location: Location?): String {
        return if (location != null) {
            when {
                report.isSpeedTrap() -> {
                    val startOrStop =
                        if (isEntering) startTag
                        else stopTag
                    // The hectometre variant prints the hectometer value where the EU variant
                    // prints two bearings.
                    if (report.isSpeedTrapWithHmp()) {
                        // The speedTrap() accessor supplies the SpeedTrap here, where the other
                        // branches cast the report directly.
                        val speedTrapWithHmp: SpeedTrap = report.speedTrap()
                        "$signalTag $speedTrapTag $startOrStop ${formatLocationWithSpeed(context, location)} " + String.format(
                            "[SPEEDTRAP-NL:%s,%s,%s]",
                            speedTrapWithHmp.id,
                            formatLocation(context, speedTrapWithHmp.location),
                            speedTrapWithHmp.hectometer
                        )
                    } else {
                        val speedTrapEU: SpeedTrap = report.speedTrap()
                        "$signalTag $speedTrapTag $startOrStop ${formatLocationWithSpeed(context, location)} " + String.format(
                            "[SPEEDTRAP-EU:%s,%s,%s,%s]",
                            speedTrapEU.id,
                            formatLocation(context, speedTrapEU.location),
                            speedTrapEU.bearing1 ?: -1,
                            speedTrapEU.bearing2 ?: -1
                        )
                    }
                }
                report.isSpeedCam() -> {
                    val startOrStopSpeedCam = if (isEntering) startTag else stopTag
                    // This cast requires every report whose isSpeedCam() is true to be a SpeedCam;
                    // otherwise it throws ClassCastException.
                    val speedCam = report as SpeedCam
                    "$signalTag $speedCamTag $startOrStopSpeedCam ${formatLocationWithSpeed(context, location)} " + String.format(
                        "[SPEEDCAM:%s,%s,%s,%s]",
                        speedCam.id,
                        formatLocation(context, speedCam.location),
                        speedCam.bearing1 ?: -1,
                        speedCam.bearing2 ?: -1
                    )
                }
                report.isPoliceHotspot() -> {
                    val startOrStopHotspot = if (isEntering) startTag else stopTag
                    // A hotspot line carries its hmp and location only, with no id or bearings.
                    val policeHotspot = report as PoliceHotspot
                    "$signalTag $policeHotspotTag $startOrStopHotspot ${formatLocationWithSpeed(context, location)} " + String.format(
                        "[POLICEHOTSPOT:%s,%s]",
                        policeHotspot.hmp,
                        formatLocation(context, policeHotspot.location)
                    )
                }
                // An incident line carries its road name between the id and the location, plus
                // both bearings, with -1 standing for a missing one.
                report.isIncident() -> {
                    val startOrStopIncident = if (isEntering) startTag else stopTag
                    val incident = report as Incident
                    "$signalTag $incidentTag $startOrStopIncident ${formatLocationWithSpeed(context, location)} " + String.format(
                        "[INCIDENT:%s,%s,%s,%s,%s]",
                        incident.id,
                        incident.road,
                        formatLocation(context, incident.location),
                        incident.bearing1 ?: -1,
                        incident.bearing2 ?: -1
                    )
                }
                else -> ""
            }
        } else {
            ""
        }
    }
}
