/*
 * Renders the top signal area inside an animated visibility scope: when the activity event carries
 * a navigation state, it hands that state and the click, dismiss, tick and rating callbacks to
 * navigationView; for a hidden state it draws nothing.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation2.ActivityEvents
import app.navigation2.navigationView
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainScreenParams

/**
 * Every callback and model is passed to navigationView unchanged; the class only decides whether
 * to draw it.
 */
class AppTopSignalContent(
    val uiState: ActivityEvents.ActivityEvent,
    val onAction: () -> Unit,
    val onClick: (cancelModel: SignalCancellationDataModel?) -> Unit,
    val onDismiss: (cancelModel: SignalCancellationDataModel?) -> Unit,
    val navigator: MainScreenParams,
    val signalCallbacks: SignalViewModel.SignalCallbacks,
    val rateOnboarding: SignalViewModel.RateModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        when (val activityState = uiState.state) {
            is ActivityEvents.ActivityState.NavigationState -> {
                // The holder is keyed on activityState, so a different navigation state replaces
                // it, while the same value across recompositions keeps the remembered one.
                val state = remember(activityState) { mutableStateOf(activityState) }
                navigationView(
                    modifier = Modifier.fillMaxWidth(),
                    onTick = onAction,
                    onClick = onClick,
                    onDismiss = onDismiss,
                    state = state.value,
                    mainScreenParams = navigator,
                    callbacks = signalCallbacks,
                    rateModel = rateOnboarding
                )
            }

            is ActivityEvents.ActivityState.Hidden -> {}
        }
    }
}
