/*
 * Renders the hint area below the dot animation in the onboarding flow, picking one piece of
 * content for each DotOnboardingState. Most states map to a single localized tip shown through
 * DotText. The update state adds a progress indicator and picks its tip from the progress
 * fraction. Other states hand off to the warn-and-evaluate, sound-playback or report views.
 * dotRiveState goes only to the report view and soundTrigger only to the sound view.
 */
package dot.belowdot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.AnimationState
import app.animation2.DotOnboardingSound
import app.animation2.DotOnboardingState
import app.ui.compose3.ThemeUtils
import hazards.SoundPlayView
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
internal fun ContentBelowDot(
    dotRiveState: AnimationState,
    dotOnboardingState: DotOnboardingState,
    soundTrigger: (DotOnboardingSound) -> Unit,
    updateProgress: Float
) {

    // Horizontal padding uses the theme spacing and bottom padding uses the medium radius
    // dimension; content is centred horizontally and aligned to the top.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = ThemeUtils.spacing,
                end = ThemeUtils.spacing,
                bottom = FMXTheme.dimensions.radius.medium
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Any state not listed here reaches the empty else branch and leaves the row empty.
        when (dotOnboardingState) {
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION -> DotText(
                text = stringResourceLocale(
                    R.string.dot_onboarding_tip_connect_dot_failure_bluetooth_permissions
                )
            )

            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF -> DotText(
                text = stringResourceLocale(
                    R.string.dot_onboarding_tip_connect_dot_failure_bluetooth_off
                )
            )

            DotOnboardingState.CONNECT_DOT_FAILURE -> DotText(
                text = stringResourceLocale(
                    R.string.dot_onboarding_tip_connect_dot_failure
                )
            )

            // Finding no devices shows the same tip as the activate state.
            DotOnboardingState.CONNECT_DOT_ACTIVATE, DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND -> DotText(
                text = stringResourceLocale(
                    R.string.dot_onboarding_tip_connect_dot_activate
                )
            )

            DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND -> DotText(
                text = stringResourceLocale(
                    R.string.dot_onboarding_tip_connect_multiple_devices_found
                )
            )

            // Stacks the progress indicator above its tip, both centred, with theme spacing
            // between them.
            DotOnboardingState.CONNECT_DOT_UPDATE -> Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same updateProgress value drives both the indicator and the choice of tip
                // below.
                DotUpdatingIndicator(
                    modifier = Modifier.padding(bottom = ThemeUtils.spacing),
                    progress = updateProgress
                )

                DotText(
                    text = when {
                        // Checked from the highest threshold down, so the first match wins: 1.0 or
                        // more shows done, 0.8 shows halfway, 0.75 itself shows installing (the
                        // bound is exclusive), 0.5 shows installing, and 0.30 or less shows
                        // downloading.
                        updateProgress >= 1f ->
                            stringResourceLocale(
                                R.string.dot_onboarding_tip_connect_dot_update_done
                            )

                        updateProgress > 0.75f ->
                            stringResourceLocale(
                                R.string.dot_onboarding_tip_connect_dot_update_halfway
                            )

                        updateProgress > 0.30f ->
                            stringResourceLocale(
                                R.string.dot_onboarding_tip_connect_dot_update_installing
                            )

                        else -> stringResourceLocale(
                            R.string.dot_onboarding_tip_connect_dot_update_downloading
                        )
                    }
                )
            }

            // An update that failed on low battery has its own tip, separate from the general
            // connection failure.
            DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY ->
                DotText(
                    text = stringResourceLocale(
                        R.string.dot_onboarding_tip_connect_dot_update_failed_battery_life
                    )
                )

            DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY ->
                DotText(
                    text = stringResourceLocale(
                        R.string.dot_onboarding_tip_warn_and_evaluate_tap_to_play
                    )
                )

            DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING ->
                DotText(
                    text = stringResourceLocale(
                        R.string.dot_onboarding_tip_warn_and_evaluate_warning_playing
                    )
                )

            // The evaluate step uses its own layout instead of a single tip.
            DotOnboardingState.WARN_AND_EVALUATE_WARNING_EVALUATE ->
                WarnAndEvaluateBelowDot()


            // Confirm and deny show the same success tip, so the result of the evaluation does not
            // change this text.
            DotOnboardingState.WARN_AND_EVALUATE_CONFIRM, DotOnboardingState.WARN_AND_EVALUATE_DENY ->
                DotText(
                    text = stringResourceLocale(
                        R.string.dot_onboarding_tip_warn_and_evaluate_success
                    )
                )


            // The sound view gets soundTrigger, so a sound chosen there is passed back to the
            // caller of this composable.
            DotOnboardingState.WARN_AND_EVALUATE_OTHER_SOUNDS ->
                SoundPlayView(
                    soundTrigger = soundTrigger
                )


            // All three report states share one view, which receives the state to tell them apart
            // along with the animation state.
            DotOnboardingState.REPORT_BEFORE,
            DotOnboardingState.REPORT_SPEEDTRAP_SELECTED,
            DotOnboardingState.REPORT_DANGER_SELECTED ->
                WarnAndEvaluateReport(
                    dotOnboardingState = dotOnboardingState,
                    dotRiveState = dotRiveState
                )

            else -> {}
        }
    }
}
