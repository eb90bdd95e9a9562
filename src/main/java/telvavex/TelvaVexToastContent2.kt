/*
 * Composes the toast area for a ComposeView. It collects the shared ToastManager alert state and
 * shows the current alert through ToastVisibilityContent inside an animated visibility, with the
 * font scale pinned at 1.
 */
package telvavex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.launcher.factory.ToastManager

internal class TelvaVexToastContent(private val composeView: ComposeView) {

    @Composable
    fun Content() {
        val state = ToastManager.getInstance(composeView.context).alertState.collectAsState()
        // Keep the toast independent of the system font scale
        CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)) {
            // A non-null alert makes the content visible and null hides it, using
            // AnimatedVisibility's default enter and exit animations.
            AnimatedVisibility(visible = state.value != null) {
                with(ToastVisibilityContent(state)) {
                    Content()
                }
            }
        }
    }
}
