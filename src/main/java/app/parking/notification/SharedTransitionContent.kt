/*
 * Renders the current notification state through AnimatedContent, handing each displayed state to
 * AnimatedParkingContent with the header and body callbacks and the enclosing shared transition
 * scope.
 */
package app.parking.notification

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.topnotification.ParkingNotificationController

/**
 * Content of the shared transition layout. It animates between notification states.
 */
class SharedTransitionContent(
    val targetState: ParkingNotificationController.NotificationState,
    val headerContent: () -> Unit,
    val bodyContent: () -> Unit
) {
    @Composable
    fun SharedTransitionScope.Content() {
        // Keying by class means two states of the same subclass swap without a transition, and
        // only a change of class animates.
        AnimatedContent(
            targetState = targetState,
            contentKey = { state -> state::class }
        ) { state ->
            with(AnimatedParkingContent(headerContent, this@Content, bodyContent)) { invoke(state) }
        }
    }
}
