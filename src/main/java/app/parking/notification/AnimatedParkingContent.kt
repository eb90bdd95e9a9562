/*
 * Chooses which top-notification body to draw for the current NotificationState inside an
 * AnimatedContent transition. The stopped and active cases receive this AnimatedContentScope as
 * their visibility scope, together with the shared transition scope. Elements those bodies share
 * can then animate across a state change.
 */
package app.parking.notification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.topnotification.ParkingNotificationController.NotificationState
import app.topnotification.ParkingNotificationController.NotificationState.ActiveParking
import app.topnotification.ParkingNotificationController.NotificationState.StartParkingState
import app.topnotification.ParkingNotificationController.NotificationState.StoppedSessionState

class AnimatedParkingContent(
    private val activeContent: () -> Unit,
    private val sharedTransitionScope: SharedTransitionScope,
    private val placeholderContent: () -> Unit,
) {

    /**
     * As an AnimatedContentScope extension, this can only be called from an AnimatedContent
     * content lambda, which supplies the this passed below.
     */
    @Composable
    fun AnimatedContentScope.invoke(state: NotificationState) {
        when (state) {
            is StartParkingState -> ParkingStartContent()
            is StoppedSessionState -> StoppedSessionContent(
                placeholderContent = placeholderContent,
                session = state.session,
                animatedVisibilityScope = this,
                sharedTransitionScope = sharedTransitionScope
            )

            is ActiveParking -> ActiveParkingTopNotificationContent(
                activeContent = activeContent,
                state = state,
                animatedVisibilityScope = this,
                sharedTransitionScope = sharedTransitionScope,
            )

            // Remaining states show nothing
            else -> {}
        }
    }
}
