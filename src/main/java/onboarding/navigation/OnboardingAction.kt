/*
 * Runs a no-argument action picked by kind: kind 0 logs an onboarding event on the onboarding view
 * model, and any other kind starts a speed camera test on a test view model.
 */
package onboarding.navigation

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import app.reports.actions.TestMeisterViewModel
import onboarding.OnboardingViewModel

// Dispatches to one of several actions, selected by kind.
class OnboardingAction(
    val target: ViewModel,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (target as OnboardingViewModel).logEvent("onboarding_app_privacy" to "")
            else -> {
                val viewModel = target as TestMeisterViewModel
                // The first and second points of this list become the start and end points of the
                // test.
                val itinerary = arrayListOf(LatLng(52.334066, 4.912816), LatLng(52.344893, 4.905763))
                viewModel.runSpeedCamTest(itinerary[0], itinerary[1])
            }
        }
    }
}
