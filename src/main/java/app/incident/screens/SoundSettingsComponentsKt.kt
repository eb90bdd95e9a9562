/*
 * Holds four composable lambda singletons, each created once with a fixed key and body. It also
 * holds two suspend loops that flip a Boolean state without end, one every 3000 ms and one every
 * 2000 ms.
 */
package app.incident.screens

import androidx.compose.foundation.text.f2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.delay

val toggleBannerLambda: ComposableLambda = composableLambdaInstance(
    -361014609,
    false,
    f2_2(1)
)

val wrongWayLambda: ComposableLambda = composableLambdaInstance(
    -1157241465,
    false,
    WrongWayLambdaBody(0)
)

val sideBarLambda: ComposableLambda = composableLambdaInstance(
    1749074662,
    false,
    SideBarLambdaBody(0)
)

val settingsWarningsPreviewLambda: ComposableLambda = composableLambdaInstance(
    224003581,
    false,
    SettingsWarningsPreviewBody()
)

internal suspend fun toggleLoop3000(state: MutableState<Boolean>) {
    // The state flips before the first delay: a false value becomes true at once and false again
    // after 3000 ms. Only cancelling the calling coroutine, which delay observes, ends the loop.
    while (true) {
        val currentState = toggleBannerLambda
        state.value = !state.value
        delay(3000L)
    }
}

internal suspend fun toggleLoop2000(state: MutableState<Boolean>) {
    // Same flip-then-wait order as the 3000 ms loop, so a true value turns false at once and true
    // again after 2000 ms.
    while (true) {
        val currentState = toggleBannerLambda
        state.value = !state.value
        delay(2000L)
    }
}
