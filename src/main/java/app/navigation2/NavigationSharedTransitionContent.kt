/*
 * A composable that animates between navigation states. Navigation content is drawn only when the
 * target state is Active, and for any other state the animated slot stays empty. The constructor
 * values are passed straight to NavigationContentRenderer, together with the shared transition
 * scope.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable

internal class NavigationSharedTransitionContent(
    private val contentState: ActivityEvents.NavigationState,
    private val selectedIndex: Int?,
    private val items: List<nl.talririx.fmx.models.data.report.RoadType>,
    private val navigationActions: nl.talririx.fmx.activities.main.MainViewModel.MainScreenParams
) {

    @Composable
    operator fun invoke(sharedScope: SharedTransitionScope) {
        // The AnimatedContent scope becomes the renderer's receiver, along with the Active state's
        // isFollowPlanBig flag.
        AnimatedContent(
            targetState = contentState
        ) { targetState ->
            if (targetState is ActivityEvents.NavigationState.Active) NavigationContentRenderer(
                count = selectedIndex,
                instruction = targetState,
                extras = items,
                extraState = navigationActions,
                sharedScope = sharedScope,
            ).invoke(this, targetState.isFollowPlanBig)
        }
    }
}
