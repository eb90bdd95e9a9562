/*
 * A single callback type whose behaviour is chosen by kind, with first and second holding the
 * objects each branch casts them to. Kind 0 takes a Boolean and may autostart the HUD. Every other
 * kind takes a String city name and pushes an updated payment form state.
 */
package app.main.ui

import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState
import app.settings5.PreferenceKeys
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmx.activities.main.MainActivity

class MainCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                @Suppress("UNCHECKED_CAST")
                val onStart = second as () -> Unit
                // The HUD starts only when the input is true and the Android Auto autostart
                // preference is enabled, and onStart runs only after startHud.
                if (input as Boolean && PreferenceKeys.hudAutostartAndroidAuto.isEnabled(activity)) {
                    activity.startHud(HUDActivity.OpenReason.AUTOSTART_WHEN_ANDROID_AUTO)
                    onStart.invoke()
                }
            }
            else -> {
                val viewModel = first as PaymentMethodViewModel
                @Suppress("UNCHECKED_CAST")
                val state = second as State<NawuiState>
                val s = input as String
                val value = state.value
                val cityValid = PaymentMethodViewModel.isCityValid(s)
                viewModel.updateFormValidation(
                    value.copy(
                        place = s,
                        placeError = cityValid,
                        streetError = value.streetError,
                    )
                )
            }
        }
    }

}
