package dot.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animation2.AnimationState
import app.animation2.DotOnboardingState
import app.connect.compose.ContentAboveDot
import dot.belowdot.ContentBelowDot
import app.rive.DotOnboardingRiveAnimation

/**
 * @brief Composable function that displays the content of the Dot onboarding screen.
 *
 * @param step Current step of the onboarding process.
 * @param onAction Callback for the main action.
 * @param onNext Callback for the next action.
 * @param permissionGranted Indicates if the necessary permissions have been granted.
 * @param backgroundGranted Indicates if background permission has been granted.
 * @param modifier Modifier to customize the layout.
 * @param state Current animation state.
 * @param onRetry Callback for the retry action.
 * @param onSkip Callback for the skip action.
 * @param progress Progress of the onboarding process.
 */
@Composable
fun DotOnboardingContent(
    step: DotOnboardingState,
    onAction: () -> Unit,
    onNext: () -> Unit,
    permissionGranted: Boolean,
    backgroundGranted: Boolean,
    modifier: Modifier,
    state: AnimationState,
    onRetry: (Any?) -> Unit,
    onSkip: (Any?) -> Unit,
    progress: Float
) {
    // Main Column composable for the onboarding content.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Column for the top content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Display content above the dot based on the onboarding step.
            ContentAboveDot(step)

            // Conditional rendering based on the onboarding step.
            when (step) {
                // These two steps show their own screen in place of the Rive animation.
                DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND -> {
                    // Display multiple devices found screen.
                    DotMultipleDevicesFound()
                }

                // Both grant flags are forwarded so this screen can reflect each permission
                // separately.
                DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP -> {
                    // Display automatic startup permissions screen.
                    AutomaticStartupPermissions(
                        locationGranted = permissionGranted,
                        batteryGranted = backgroundGranted
                    )
                }

                else -> {
                    // Display Rive animation for other onboarding steps.
                    val retryCallback = remember(onRetry) { { value: Any? -> onRetry(value) } }
                    // The animation's skip runs onAction, not onSkip. onSkip goes only to
                    // ContentBelowDot. Keying on state rebuilds the lambda when the animation
                    // state changes.
                    val skipAction = remember(state, onAction) { { onAction() } }
                    // With fill set to false, the animation may take up to the leftover height but
                    // can be smaller, so the content below stays right under it. The caller's
                    // modifier is applied here only.
                    DotOnboardingRiveAnimation(
                        modifier = modifier
                            .fillMaxWidth()
                            .weight(1f, false),
                        dotRiveState = state,
                        riveStateChanged = retryCallback,
                        riveClicked = skipAction
                    )
                }
            }

            // Display content below the dot.
            val skipCallback = remember(onSkip) { { value: Any? -> onSkip(value) } }
            // Shown for every step, including the two that skip the animation.
            ContentBelowDot(state, step, skipCallback, progress)
        }

        // Display bottom actions based on the onboarding step.
        DotBottomActions(
            dotOnboardingState = step,
            primaryActionButton = onAction,
            secondaryActionClick = onNext
        )
    }
}
