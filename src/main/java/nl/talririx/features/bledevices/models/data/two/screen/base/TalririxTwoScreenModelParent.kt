/*
 * Callbacks a screen state uses to reach its owner: read battery and charging status, show a
 * screen briefly or until cleared, play an alarm, request a redraw or a report, and set progress
 * and speed values.
 */
package nl.talririx.features.bledevices.models.data.two.screen.base

import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.models.enums.DeviceBatteryStatus

interface TalririxTwoScreenModelParent {
    val batteryStatus: DeviceBatteryStatus
    val chargingState: TalririxDeviceChargingState

    fun requestTemporaryScreen(
        bleScreen: TalririxTwoScreen?,
        durationMSec: Long? = null
    )

    fun showScreenUntilCleared(showScreen: TalririxTwoScreen?)

    fun playAlarmSound(soundType: AlarmSounds)

    fun requestScreenRefresh()

    fun requestReportingOfType(reportType: ReportType?)

    fun setProgressBarValue(value: Int?)

    /**
     * curSpeed defaults to null, so a caller can pass only the max speed.
     */
    fun setSpeeds(maxSpeed: Int?, curSpeed: Int? = null)
}
