package app.onboarding

import android.content.ContextWrapper
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.car.BaseCarAppService
import pro.ProType
import telvemex.startPurchaseFlow

/**
 * Runs one of three callbacks chosen by kind. The context must match that kind (0
 * OnboardingActivity, 1 BaseCarAppService, anything else MainActivity) or the cast throws
 * ClassCastException.
 */
class ActivityCallback(
    private val context: ContextWrapper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind selects which of the shared callbacks runs for the given context
        when (kind) {
            0 -> {
                val activity = context as OnboardingActivity
                activity.startPurchaseFlow(
                    ProType.Pro,
                    activity.resultLauncher,
                    OnboardingStepSelector(activity, ProType.Pro) as (Int) -> Unit,
                )
            }

            // Passing null clears the user location on the car map renderer.
            1 -> (context as BaseCarAppService).carMapRenderer.setUserLocation(null)
            else -> {
                val viewModel = (context as MainActivity).galsaFenViewModel
                // Assigns a copy with enableForm flipped rather than changing the current value in
                // place.
                viewModel.ratingState.value = viewModel.ratingState.value.copy(enableForm = !viewModel.ratingState.value.enableForm)
            }
        }
    }
}
