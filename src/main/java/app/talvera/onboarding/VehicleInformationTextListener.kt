/*
 * Updates canContinue only when the typed text's length changes. Continuing is allowed when this
 * text or the view model's textLength is non-empty.
 */
package app.talvera.onboarding

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingVehicleInformationFragment

internal class VehicleInformationTextListener(private val fragment: TalveRaOnboardingVehicleInformationFragment) : Function1<String, Unit> {

	override fun invoke(s: String) {
		val viewModel = fragment.vehicleViewModel
		val length = s.length
		if (viewModel.savedCount != length) {
			viewModel.savedCount = length
			val i = viewModel.savedCount
			viewModel.canContinue.value = i > 0 || viewModel.textLength > 0
		}
	}
}
