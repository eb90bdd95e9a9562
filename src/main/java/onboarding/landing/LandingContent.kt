/*
 * Adapts the landing screen's inputs for LandingScreenContent. The callbacks, privacy state and
 * offset animation pass straight through, while progressWizardVisible is unwrapped to its current
 * value so the child reads the state during composition.
 */
package onboarding.landing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun LandingContent(
    modifier: Modifier,
    onOnboardingGlasInfo: () -> Unit,
    offset: Animatable<Float, AnimationVector1D>,
    progressWizardVisible: MutableState<Boolean>,
    values: PaddingValues,
    privacyState: Boolean,
    onOpenPrivacyDrawer: () -> Unit,
    onContinue: () -> Unit,
) {
    // Arguments are passed by position, so they must stay in LandingScreenContent's parameter
    // order.
    LandingScreenContent(
        modifier,
        onOnboardingGlasInfo,
        privacyState,
        onOpenPrivacyDrawer,
        onContinue,
        progressWizardVisible.value,
        offset
    )
}
