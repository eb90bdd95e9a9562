/*
 * Handles two kinds of clicks chosen by type, which fixes how target and payload are cast. Type 0
 * submits the license-plate onboarding step: valid country input is logged, written into the
 * vehicle profile and saved, then the flow continues. Invalid input is logged as skipped and the
 * flow moves on. Any other type passes the dialog to the stored callback.
 */
package app.talvera.onboarding

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsLogger
import app.core.coroutines.launchInScope
import app.databinding.CountrySelectBinding
import app.dialog.ConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingLicensePlateFragment
import nl.talririx.fmcore.data.model.StringParam

class LicensePlateClickListener(
        private val type: Int,
        private val target: Any,
        private val payload: Any
    ) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as TalveRaOnboardingLicensePlateFragment
                val binding = payload as CountrySelectBinding
                fragment.keepFocus = true
                val scrollRoot = binding.rootView
                val countryInput = binding.countryInput
                val context = scrollRoot.context
                if (countryInput.isValid) {
                    AnalyticsLogger.logEventWithParams(context, "trip_logging_onboarding_license_plate", StringParam("skipped", "false"))
                    val viewModel = fragment.viewModel
                    val countryCode = countryInput.countryCode
                    val current = viewModel.vehicleProfile.value
                    // With no profile loaded nothing is saved, but the navigation below still
                    // happens.
                    if (current != null) {
                        current.licensePlate = viewModel.licensePlate
                        current.licensePlateCountry = countryCode
                        // Saving is launched, not awaited, so the navigation below can run before
                        // the profile is stored.
                        viewModel.viewModelScope.launch {
                            SaveLicensePlateJob(viewModel, current).run()
                        }
                    }
                    // Country code 0 takes the asynchronous path: the button shows loading while
                    // the continuation runs on the default dispatcher. Other codes navigate
                    // straight away.
                    if (countryInput.countryCode == 0) {
                        binding.submitButton.startLoadingAnimation()
                        launchInScope(Dispatchers.Default) { SetupLicensePlateContinuation(fragment).run() }
                    } else {
                        fragment.navigateToVehicleInformation()
                    }
                } else {
                    AnalyticsLogger.logEventWithParams(context, "trip_logging_onboarding_license_plate", StringParam("skipped", "true"))
                    fragment.navigateToVehicleInformation()
                }
            }
            else -> {
                val callback = target as Function1<ConfirmationDialog, Unit>
                val dialog = payload as ConfirmationDialog
                callback.invoke(dialog)
            }
        }
    }
}
