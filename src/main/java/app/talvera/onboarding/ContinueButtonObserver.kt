/*
 * Restyles the onboarding continue button whenever the observed Boolean changes: true gives the
 * blue style and continue text, false gives the text-only style and skip text.
 */
package app.talvera.onboarding

import androidx.lifecycle.Observer
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingVehicleInformationFragment
import rge.tech.usuarios.R

class ContinueButtonObserver(
        private val owner: TalveRaOnboardingVehicleInformationFragment
    ) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val binding = owner.binding
        // A null binding or button skips the update, so emissions without a view are ignored.
        if (binding != null) {
            val continueButton = binding.mbVivContinue
            if (continueButton != null) {
                continueButton.setTextAppearance(if (value) R.style.MultiButtonBlue else R.style.NightmodeButtonTextOnly)
                continueButton.text = if (value) owner.getString(R.string.action_continue) else owner.getString(R.string.action_skip)
            }
        }
    }
}
