package app.norsavex.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager.AlertState

// Shows the current alert, if any, inside the animated container.
internal fun alertVisibilityContent(
    visibleState: State<AlertState?>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    visibleState.value?.Content(null)
}
