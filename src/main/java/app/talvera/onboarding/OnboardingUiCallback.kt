/*
 * Runs one of three unrelated actions chosen by type, with arg cast to match: toggling the
 * country-select title, finishing a session response on the main activity, or storing a settings
 * flag.
 */
package app.talvera.onboarding

import app.core.coroutines.ViewUtils
import app.databinding.CountrySelectBinding
import app.settings.extra.SettingsViewModel
import app.settings5.PreferenceKeys
import ui.dialogs2.SessionResponse
import nl.talririx.fmx.activities.main.MainActivity

class OnboardingUiCallback(
        private val target: Any,
        private val type: Int
    ) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val binding = target as CountrySelectBinding
                // The title shows only when arg is 0.
                ViewUtils.setVisible(binding.titleText, (arg as Int) == 0, true)
            }
            1 -> {
                val activity = target as MainActivity
                val response = arg as SessionResponse
                // Removing the extra keeps a later read of the same intent from seeing it again.
                activity.getIntent().removeExtra("Parking4411TransactionSummary")
                activity.applyParkingAnimation = true
                response.cancel()
            }
            else -> {
                val viewModel = target as SettingsViewModel
                PreferenceKeys.extraFmDotEnabled.set(viewModel.context, arg as Boolean)
                viewModel.refresh()
            }
        }
    }
}
