/*
 * Single-argument callbacks over a captured target: kinds 1 and 2 store a boolean switch in both
 * view model state and preferences, the last kind hands a FuelStation to the captured function,
 * and kind 0 forwards to another helper.
 */
package androidx.compose.foundation.layout

import app.settings.alerts.SettingsViewModel
import fuel.model.FuelStation
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import settings.SettingsParkingViewModel

class t0_2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> FlowColumnOverflow.Companion.f(target as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            1 -> {
                val vm = target as SettingsViewModel
                val enabled = p1 as Boolean
                // Here the state changes before the preference is written, while kind 2 persists
                // first and then updates state.
                vm.carNotificationAfterTrip.value = enabled
                PreferenceKeys.carNotificationAfterTrip.putBoolean(vm.application, enabled)
                Unit
            }
            2 -> {
                val vm = target as SettingsParkingViewModel
                val enabled = p1 as Boolean

                AppPreferences.putBooleanPref(vm.application, AppPreferences.PARKING_SUGGESTION_ENABLED, enabled)

                vm.parkingSuggestionEnabled.value = enabled
                Unit
            }
            else -> {
                (target as Function1<Any?, Any?>).invoke(p1 as FuelStation)
                Unit
            }
        }
}
