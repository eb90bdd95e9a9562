/*
 * Stores the picked signal value as an int preference, then dismisses the sheet through the host
 * view model.
 */
package app.bottomsheet

import app.ui2.PickerState
import nl.talririx.models.enums.SignalScreens
import app.settings5.AppPreferences

class SignalPreferenceUpdater(
    private val host: SpeedPickerBottomSheetViewModel,
    private val optionState: PickerState,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        val value =
            optionState.selected.value.replace(key, "").toIntOrNull() ?: 0
        // Stores the value under the preference that belongs to the signal screen; screens without one pass null.
        when (SignalScreens.MAXIMUM_SPEED) {
            SignalScreens.MAXIMUM_SPEED -> {
                AppPreferences.putIntPref(host.application, AppPreferences.maximumSpeedSignal, value);
            }
            SignalScreens.OVERVIEW -> {
                AppPreferences.putIntPref(host.application, AppPreferences.overviewSignal, value);
            }
            SignalScreens.SPEEDCAM -> {
                AppPreferences.putIntPref(host.application, AppPreferences.speedcamSignal, value);
            }
            SignalScreens.BRAKE -> {
                AppPreferences.putIntPref(host.application, AppPreferences.brakeSignal, value);
            }
            SignalScreens.CAUTION -> {
                AppPreferences.putIntPref(host.application, AppPreferences.cautionSignal, value);
            }
            SignalScreens.FAREND_JAM -> {
                AppPreferences.putIntPref(host.application, AppPreferences.farendJamSignal, value);
            }
            SignalScreens.ROADWORK -> {
                AppPreferences.putIntPref(host.application, AppPreferences.roadworkSignal, value);
            }
            else -> {
                AppPreferences.putIntPref(host.application, null, value);
            }
        }
        // Dismissal comes after the preference write on every branch of the when above.
        host.dismissCustomRouteSheet()
    }
}
