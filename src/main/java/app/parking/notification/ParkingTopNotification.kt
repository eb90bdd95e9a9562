/*
 * Draws the top-of-map parking notification for a NotificationState. The stateful entry point gets
 * its view model through Hilt and builds the tap, stop and dismiss callbacks. It hands them to a
 * stateless layout that draws the state's main row inside a SharedTransitionLayout. For a running
 * session, that layout also toggles a details panel. A stopped session's card counts down one
 * second at a time from STOPPED_SESSION_CLOSE_DELAY, then calls its close callback, and its close
 * pill can call that callback sooner. The stop button keeps a loading flag that disables it and
 * swaps its label for a spinner.
 */
package app.parking.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.coroutines.formatDate
import app.parking.ui.SharedElementKey
import app.topnotification.ParkingNotificationController.NotificationState
import app.topnotification.ParkingNotificationController.NotificationState.ActiveParking
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import language.stringResourceLocale
import nl.talririx.parking.domain.model.Parking4411Session
import parking.ParkingIcon
import parking.ParkingLoadingIcon
import rge.tech.usuarios.R
import theme3.FMXTheme

/** How long a stopped session's card stays before it closes itself. */
private val STOPPED_SESSION_CLOSE_DELAY = 10.seconds

/**
 * The parking notification at the top of the map: the prompt to start parking inside a zone, the
 * running session with its timer and stop button, or the stopped session's duration and cost.
 * A tap opens parking (nothing for a running session, whose tap shows its details); on an
 * expanded screen the running session's details show from the start.
 */
@Composable
fun ParkingTopNotification(
    modifier: Modifier = Modifier,
    customNotification: NotificationState,
    isExpandedScreen: Boolean = false,
) {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so composables
    // under the same owner get the same instance.
    val viewModel = hiltViewModel<ParkingNotificationViewModel>()
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on both inputs, the launcher is rebuilt only when the notification state or the view
    // model changes; recompositions with the same state reuse it.
    val openParking = remember(customNotification, viewModel) { ParkingViewModelLauncher(customNotification, viewModel) }
    // The stop callback runs the haptic confirmation before asking the view model to stop. The
    // dismiss callback goes straight to the view model's sessionRepository to reset the stopped
    // session.
    ParkingTopNotificationContent(
        modifier = modifier,
        onClick = { openParking.invoke() },
        onStop = {
            HapticConfirmAction(context, view).invoke()
            viewModel.stopSession()
        },
        onDismiss = { viewModel.sessionRepository.resetStoppedSession() },
        state = customNotification,
        isExpandedScreen = isExpandedScreen,
    )
}

/** The notification's layout for a state, with its three actions handed in. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ParkingTopNotificationContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onStop: () -> Unit,
    onDismiss: () -> Unit,
    state: NotificationState,
    isExpandedScreen: Boolean = false,
) {
    // Keyed on isExpandedScreen, the flag starts as that value and is recreated when it changes.
    // For example, moving from a compact to an expanded screen opens the details and discards any
    // earlier toggle.
    var showDetails by remember(isExpandedScreen) { mutableStateOf(isExpandedScreen) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(FMXTheme.colors.surface.surface)
            .clickable {
                // Only a running session toggles its details, but onClick runs for every state.
                // What a tap then does is decided by the handed-in callback.
                if (state is ActiveParking) showDetails = !showDetails
                onClick()
            }
            .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
    ) {
        // SharedTransitionLayout supplies the SharedTransitionScope that the state's row needs, so
        // its tagged elements can animate between the notification's forms.
        SharedTransitionLayout {
            with(SharedTransitionContent(state, onStop, onDismiss)) { Content() }
        }
        // The details panel and the running session's content are added below the
        // shared-transition row only for ActiveParking. The details sit above the content and
        // slide in or out with showDetails.
        if (state is ActiveParking) {
            AnimatedVisibility(visible = showDetails) {
                // The constructor returns a composable function, which the trailing () invokes at
                // once.
                ParkingSessionDetailsContent(state)()
            }
            ActiveParkingContent(state)()
        }
    }
}

/** The prompt inside a parking zone: a tap opens parking to start a session. */
@Composable
fun ParkingStartContent(modifier: Modifier = Modifier) {
    // The title takes the leftover width through weight(1f), so the pill-shaped action label keeps
    // its natural size at the end of the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ParkingIcon()
        Text(
            text = stringResourceLocale(R.string.parking_start_session),
            modifier = Modifier.weight(1f),
            color = FMXTheme.colors.textPrimary,
            style = FMXTheme.typography.titleMedium,
        )
        // RoundedCornerShape(50) means corners of 50 percent, which gives a pill. The clip comes
        // before the background so the colour takes that shape, and the padding comes after it so
        // the colour surrounds the text.
        Text(
            text = stringResourceLocale(R.string.action_start_parking),
            color = FMXTheme.colors.background.veryLight,
            style = FMXTheme.typography.labelSmall,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(FMXTheme.colors.background.vibrantPrimary)
                .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
        )
    }
}

/** The running session's form of the notification (the class holds its layout). */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ActiveParkingTopNotificationContent(
    activeContent: () -> Unit,
    state: ActiveParking,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
) {
    // Calls the class of the same name, whose constructor takes the scopes first, and invokes the
    // composable function it returns.
    ActiveParkingTopNotificationContent(sharedTransitionScope, animatedVisibilityScope, activeContent, state)()
}

/**
 * A stopped session: its duration and cost side by side, and a close button that counts down
 * and closes the card ([placeholderContent]) when it reaches zero or is tapped.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun StoppedSessionContent(
    placeholderContent: () -> Unit,
    session: Parking4411Session?,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
    modifier: Modifier = Modifier,
) {
    // Keyed on the session, so a different session restarts the countdown at ten seconds.
    var remaining by remember(session) { mutableStateOf(STOPPED_SESSION_CLOSE_DELAY) }
    // Also keyed on the session. Each pass waits one second and subtracts one, so ten passes take
    // the countdown from 10s to zero. If the card leaves composition first, the effect is
    // cancelled during its delay and the close callback is not reached.
    LaunchedEffect(session) {
        while (remaining > Duration.ZERO) {
            delay(1.seconds)
            remaining -= 1.seconds
        }
        // Reached only when the countdown hits zero.
        placeholderContent()
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the close pill carry the ParkingIcon and Button keys. Elements with the
            // same key elsewhere in the same SharedTransitionLayout animate into these positions.
            with(sharedTransitionScope) {
                ParkingLoadingIcon(
                    modifier = Modifier.sharedElement(rememberSharedContentState(SharedElementKey.ParkingIcon), animatedVisibilityScope)
                )
                // The close pill clips before its background and click handling, so the ripple
                // stays inside the pill. Because the padding comes after clickable, it is part of
                // the tappable area.
                Box(
                    modifier = Modifier
                        .sharedElement(rememberSharedContentState(SharedElementKey.Button), animatedVisibilityScope)
                        .clip(RoundedCornerShape(50))
                        .background(FMXTheme.colors.surface.surface)
                        .clickable(onClick = placeholderContent)
                        .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
                    contentAlignment = Alignment.Center,
                ) {
                    // Displays the seconds left, which are recomposed on every tick of the effect
                    // above.
                    CloseCountdownContent(remaining)
                }
            }
        }
        // Both cards use weight(1f), so they split the row's width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        ) {
            StoppedSessionCard(modifier = Modifier.weight(1f)) {
                // Only the duration content receives the transition scopes, so it can tag shared
                // elements; the cost content cannot.
                with(StoppedSessionDurationContent(session, sharedTransitionScope, animatedVisibilityScope)) { invoke() }
            }
            StoppedSessionCard(modifier = Modifier.weight(1f)) {
                with(StoppedSessionCostContent(session)) { invoke() }
            }
        }
    }
}

/** A rounded card of the stopped session (one figure with its label). */
@Composable
fun StoppedSessionCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(FMXTheme.dimensions.spacing.small),
    backgroundColor: Color = FMXTheme.colors.background.card.colorState.value,
    padding: PaddingValues = PaddingValues(FMXTheme.dimensions.spacing.small),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacing4xs()),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, so a weight set by the caller applies before the clip,
    // the background and the inner padding. The default background colour is read from colorState
    // at composition.
    Column(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .padding(padding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

/**
 * The stop button of a running session: the stop label, or a spinner once pressed until the
 * session has stopped.
 */
@Composable
fun stopParkingButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered without a key, so the flag lives as long as this button instance. Nothing in this
    // function sets it back to false, and while it is true the click handler is disabled, so a
    // second press cannot fire the stop action again.
    val isLoading = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(FMXTheme.colors.background.vibrantPrimary)
            .clickable(enabled = !isLoading.value) { StopParkingAction(onClick, isLoading).invoke() }
            .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the spinner takes the label's place inside the same pill.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(FMXTheme.dimensions.sizes().iconSize()),
                color = FMXTheme.colors.background.veryLight,
            )
        } else {
            Text(
                text = stringResourceLocale(R.string.common_stop_session),
                color = FMXTheme.colors.background.veryLight,
                style = FMXTheme.typography.labelSmall,
            )
        }
    }
}

/** [date] in [pattern] (the auto-stop times of a running session). */
internal fun formatDate(pattern: String, date: Date): String = date.formatDate(pattern)
