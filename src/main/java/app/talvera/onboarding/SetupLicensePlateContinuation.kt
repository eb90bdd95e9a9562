/*
 * Suspending step that loads the RDW response for the plate currently stored in the fragment's
 * view model.
 */
package app.talvera.onboarding

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingLicensePlateFragment

internal class SetupLicensePlateContinuation(private val fragment: TalveRaOnboardingLicensePlateFragment) {

	suspend fun run() {
		fragment.viewModel.loadRdwResponse(fragment.viewModel.licensePlate)
	}
}
