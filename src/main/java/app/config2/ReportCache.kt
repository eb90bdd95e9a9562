package app.config2

import nl.talririx.fmcore.data.enums.HmpDirection
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.service.roadinfo.model.Hmp

/**
 * Process-wide state of the current session, shared by the base service, its background tasks
 * and the screens.
 */
object ReportCache {

    /** True while TalririxBaseService runs. */
    @JvmField
    var isRunning = false

    /** True while the app is in the background; starts true like TalririxApplication.appInBackground. */
    @JvmField
    var isEnabled = true

    /** Night mode is active (set by NightmodeTask). */
    @JvmField
    var isReported = false

    val isNightmode: Boolean
        get() = isReported
    val isDarkTheme: Boolean
        get() = isReported
    val darkMode: Boolean
        get() = isReported
    val current: Boolean
        get() = isReported

    /** Halo colour (ARGB) behind the counts on map pins. */
    @JvmField
    var markerColor: Long = 0xFF000000

    /** A traffic jam is being alerted. */
    @JvmField
    var hasAlert = false

    /** A traffic jam warning was given. */
    @JvmField
    var hasWarning = false

    @JvmField
    var driveState: DriveState = DriveState.defaultState()

    /** Set once the user has driven in this session. */
    @JvmField
    var isActive = false

    /** A trip needs its details asked for when the user has driven. */
    val additionalInformationRequired: Boolean
        get() = isActive

    fun isDrivingOrHasDriven(): Boolean = driveState.isDrivingOrHasDriven

    /** A trip is being recorded because the car's Bluetooth connected. */
    @JvmField
    var isTripRecording = false

    /** Start of the session in epoch milliseconds. */
    @JvmField
    var startTime: Long = System.currentTimeMillis()

    /** HUD sessions opened, and the HUD's start and accumulated times. */
    @JvmField
    var counter = 0
    @JvmField
    var lastTimeA: Long = 0
    @JvmField
    var lastTimeB: Long = 0

    /** Hectometre posts passed, newest first. */
    @JvmField
    val passedHmps: MutableList<PassedHmp> = mutableListOf()

    /** Floating-car-data projects seen in this session. */
    @JvmField
    val seenKeys: MutableSet<String> = mutableSetOf()

    /** Speed cameras passed in this session, by report id. */
    @JvmField
    val speedCamReports: MutableMap<String, SpeedCam> = linkedMapOf()

    /** Reports queued for the car screen. */
    @JvmField
    val baseReports: MutableList<BaseReport> = mutableListOf()

    data class PassedHmp(
        val hmp: Hmp,
        val direction: HmpDirection,
        val time: Long,
    )
}
