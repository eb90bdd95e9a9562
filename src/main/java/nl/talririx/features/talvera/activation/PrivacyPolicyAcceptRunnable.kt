package nl.talririx.features.talvera.activation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core.coroutines.navigateSafely
import app.talvera.support.TalveRaHelper
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity
import rge.tech.usuarios.R

/**
 * Trip logging data is updated first, on both paths.
 */
class PrivacyPolicyAcceptRunnable(private val fragment: TalveRaAcceptPrivacyPolicyFragment, private val activity: FragmentActivity): Runnable {
    override fun run() {
        // Throws if the fragment is no longer attached, since its activity is then null.
        TalveRaHelper.updateTalveRaData(fragment.activity as Context, true)

        // Check if both terms and privacy has been accepted.
        // If true, skip vehicle add screens immediately and start onboarding
        if(fragment.privacyAccepted && fragment.termsAccepted) {
            val intent = Intent(fragment.requireContext(), TalveRaOnBoardingActivity::class.java).apply {
                // Tells onboarding to skip the add-vehicle screens.
                putExtra("trip_logging_skip_add_vehicle", true)
            }
            // Started from the passed activity, while finishing the fragment's own activity.
            activity.startActivity(intent)
            fragment.activity?.finish()
            return
        }

        // Otherwise continues to the activated screen inside the same flow.
        fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_talveRaAcceptTermsFragment_to_talveRaActivatedFragment))
    }
}
