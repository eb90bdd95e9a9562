package app.talvera.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.feature.payment.LicensePlateViewModel
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingVehicleInformationFragment

// Synthetic class used to gather all invoke handlers in a single class
class OnboardingInvokeHandler(
        private val target: Any,
        private val type: Int
    ) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // type fixes how target and arg are cast: 0 means fragment and String, 1 means
        // MutableState<IntSize> and IntSize, anything else means LicensePlateViewModel and
        // Country.
        when (type) {
            0 -> {
                val fragment = target as TalveRaOnboardingVehicleInformationFragment
                val text = arg as String
                val vehicleViewModel = fragment.vehicleViewModel
                val new = text.length
                // canContinue is only reassigned when the length actually changes.
                if (vehicleViewModel.textLength != new) {
                    vehicleViewModel.textLength = new
                    // Continue is allowed when a saved entry exists or the text is non-empty.
                    vehicleViewModel.canContinue.value = vehicleViewModel.savedCount > 0 || new > 0
                }
            }
            1 -> {
                val sizeState = target as MutableState<IntSize>
                sizeState.value = arg as IntSize
            }
            else -> {
                val viewModel = target as LicensePlateViewModel
                val country = arg as Country
                viewModel.setCountry(country)
            }
        }
    }
}
