/*
 * Renders the active-parking banner: a full-width surface-coloured column holding one row, with
 * the parking icon and live countdown grouped at the start and the stop-parking button at the end.
 * The countdown reads hours, minutes and seconds from the ActiveParking state, and the button
 * receives onClick. The icon, countdown and button are each registered as shared elements under a
 * SharedElementKey, using the SharedTransitionScope and AnimatedVisibilityScope supplied by the
 * caller. Other screens that use the same keys in the same transition can then animate into or out
 * of these elements.
 */
package app.parking.notification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.parking.ui.SharedElementKey
import app.topnotification.ParkingNotificationController.NotificationState.ActiveParking
import theme3.FMXTheme
import parking.ParkingLoadingIcon
import composables.texts.CountdownText

/**
 * All inputs are constructor vals, so uiState is fixed for an instance. Showing newer countdown
 * values means invoking a new instance built with the new state.
 */
class ActiveParkingTopNotificationContent(
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val onClick: () -> Unit,
    private val uiState: ActiveParking
) {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FMXTheme.colors.surface.surface),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacingScale()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // countdownStyle is passed as minutesStyle and titleStyle as secondsStyle. Both use
            // the primary content colour and centred text, but the seconds get the smaller,
            // lighter title style.
            val countdownStyle = FMXTheme.typography.headlineMedium.copy(
                color = FMXTheme.colors.text.contentPrimary(),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )

            val titleStyle = FMXTheme.typography.titleMedium.copy(
                color = FMXTheme.colors.text.contentPrimary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // SpaceBetween with fillMaxWidth pushes the icon-and-countdown group to the start edge
            // and the button to the end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacing2xs()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // sharedElement and rememberSharedContentState are members of
                    // SharedTransitionScope. They can only be called inside this with block.
                    with(sharedTransitionScope) {
                        ParkingLoadingIcon(
                            modifier = Modifier
                                .sharedElement(rememberSharedContentState(SharedElementKey.ParkingIcon), animatedVisibilityScope)
                        )
                        // The DurationText key is also used by the duration text in
                        // StoppedSessionDurationContent, so the running countdown and the final
                        // duration are matched as one shared element.
                        CountdownText(
                            modifier = Modifier
                                .sharedElement(sharedContentState = rememberSharedContentState(key = SharedElementKey.DurationText), animatedVisibilityScope = animatedVisibilityScope),
                            hours = uiState.hours,
                            minutes = uiState.minutes,
                            seconds = uiState.seconds,
                            minutesStyle = countdownStyle,
                            secondsStyle = titleStyle
                        )
                    }
                }
                // The button is wrapped in its own with block because it sits outside the inner
                // Row, yet it still needs the scope for its Button shared-element modifier.
                with(sharedTransitionScope) {
                    stopParkingButton(onClick, modifier = Modifier.sharedElement(rememberSharedContentState(key = SharedElementKey.Button), animatedVisibilityScope))
                }
            }
        }
    }
}
