/*
 * Builds the dot onboarding screen as a scaffold with DotOnboardingButtons as the top bar and
 * DotOnboardingContent as the body. It passes the caller's callbacks on under the content's own
 * parameter names. When the state becomes one of the connection-failure states, it also plays a
 * long-press haptic.
 */
package dot.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.animation2.AnimationState
import app.animation2.DotOnboardingSound
import app.animation2.DotOnboardingState
import app.compose.defaults.DefaultFMXScaffold

@Composable
fun DotOnboarding(
    modifier: Modifier = Modifier,
    dotRiveState: AnimationState,
    dotOnboardingState: DotOnboardingState,
    progress: Float,
    primaryActionButton: () -> Unit,
    soundTrigger: (DotOnboardingSound) -> Unit,
    secondaryActionClick: () -> Unit,
    onClose: () -> Unit,
    handlePreviousClick: () -> Unit,
    riveStateChanged: (String) -> Unit,
    permissionGranted: Boolean,
    showFooter: Boolean
) {

    val haptic = LocalHapticFeedback.current
    // Keying the effect on the state makes the haptic run once each time a failure state is
    // entered, not on every recomposition. Staying in the same failure state does not vibrate
    // again.
    LaunchedEffect(dotOnboardingState) {
        when (dotOnboardingState) {
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF,
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION,
            DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND,
            DotOnboardingState.CONNECT_DOT_FAILURE,
            DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND ->
                haptic.performHapticFeedback(
                    HapticFeedbackType.LongPress
                )
            else -> {}
        }
    }

    // The caller's modifier is applied to the content, not to the scaffold, which gets a plain
    // Modifier.
    DefaultFMXScaffold(
        modifier = Modifier,
        topBar = {
            DotOnboardingButtons(dotOnboardingState, handlePreviousClick, onClose)
        },
        content = {
            DotOnboardingContent(
                modifier = modifier,
                state = dotRiveState,
                step = dotOnboardingState,
                onAction = primaryActionButton,
                onNext = secondaryActionClick,
                onRetry = { riveStateChanged(it as String) },
                permissionGranted = permissionGranted,
                backgroundGranted = showFooter,
                onSkip = { soundTrigger(it as DotOnboardingSound) },
                progress = progress
            )
        },
    )
}
