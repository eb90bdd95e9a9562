/*
 * Idle screen state. It picks its screen from the parent's charging state and battery level. While
 * active, it redraws each time the max-speed bus emits. Each button press becomes a report
 * request, with the report type read from preferences: the left-button setting for a blue press
 * and the right-button setting for any other press.
 */
package nl.talririx.features.bledevices.models.data.two.screen.states

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.models.enums.DeviceBatteryStatus

import app.settings5.PreferenceKeys

class IdleStateScreenModel(
    context: Context,
    screenModelParent: TalririxTwoScreenModelParent
) : TalririxTwoScreenModel(context, screenModelParent) {
    /**
     * Recomputed from the parent on every read. For example, CONSUMING with HALF gives AWAKE,
     * while CHARGING gives BATTERY_CHARGING whatever the battery level. Neither when has an else
     * branch, so each must cover every value of its type.
     */
    override val screen: TalririxTwoScreen
        get() = when (screenModelParent.chargingState) {
            TalririxDeviceChargingState.CONSUMING -> {
                // Not charging: the screen follows the battery level
                when (screenModelParent.batteryStatus) {
                    DeviceBatteryStatus.FULL -> TalririxTwoScreen.AWAKE
                    DeviceBatteryStatus.HALF -> TalririxTwoScreen.AWAKE
                    DeviceBatteryStatus.LOW -> TalririxTwoScreen.BATTERY_LOW
                    DeviceBatteryStatus.EMPTY -> TalririxTwoScreen.BATTERY_EMPTY
                }
            }

            TalririxDeviceChargingState.CHARGING -> TalririxTwoScreen.BATTERY_CHARGING
            TalririxDeviceChargingState.CHARGING_DONE -> TalririxTwoScreen.BATTERY_FULLY_CHARGED
        }

    override val name: String
        get() = "IdleState"

    override fun didBecomeActive() {
        // The subscription goes into the shared manager, so didBecomeInactive or onStop clears it.
        subscriptionManager.add(
            RoadInfoBus.getBusMaxSpeed().subscribe {
                // Refresh the screen whenever the max speed changes
                requestScreenRefresh()
            }
        )
    }

    override fun didBecomeInactive() {
        subscriptionManager.clear()
    }

    override fun buttonPressed(buttonEvent: TalririxDeviceButtonEvent) {
        // Preferences store the type as JSON. When the key is absent, the JSON of the setting's
        // default is used, so both paths decode the same way.
        val reportType = if (buttonEvent.isBlueButton()) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val str =
                prefs.getString(
                    PreferenceKeys.fmTwoLeftButton.key,
                    Gson().toJson(PreferenceKeys.fmTwoLeftButton.defaultValue)
                )
            Gson().fromJson(str, ReportType::class.java)
        } else {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val str =
                prefs.getString(
                    PreferenceKeys.fmTwoRightButton.key,
                    Gson().toJson(PreferenceKeys.fmTwoRightButton.defaultValue)
                )
            Gson().fromJson(str, ReportType::class.java)
        }

        // The parent takes a nullable type, and the decoded value is passed on as it is.
        screenModelParent.requestReportingOfType(reportType)
    }
}
