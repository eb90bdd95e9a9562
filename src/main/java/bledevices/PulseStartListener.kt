package bledevices

import app.animation2.DotOnboardingState
import app.dot.onboarding.DotOnboardingViewModel
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent

/**
 * The DOT's buttons during the onboarding: in the evaluate step the blue button answers yes and
 * the red one no; in the report step the blue button reports a speed trap and the red one a
 * danger. Only presses count.
 */
class PulseStartListener(private val viewModel: DotOnboardingViewModel) : (TalririxDeviceButtonEvent) -> Unit {
    override fun invoke(event: TalririxDeviceButtonEvent) {
        if (!event.isPushed()) return
        when (viewModel.dotOnboardingState.value) {
            DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE -> viewModel.advanceState(
                if (event.isBlueButton()) DotOnboardingState.WARN_AND_EVALUATE_CONFIRM else DotOnboardingState.WARN_AND_EVALUATE_DENY
            )
            DotOnboardingState.REPORT_BEFORE -> viewModel.advanceState(
                if (event.isBlueButton()) DotOnboardingState.REPORT_SPEEDTRAP_SELECTED else DotOnboardingState.REPORT_DANGER_SELECTED
            )
            else -> {}
        }
    }
}
