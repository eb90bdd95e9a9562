/*
 * Draws the current alert inside an AnimatedVisibility scope and passes null to its Content;
 * nothing is drawn while the state is null.
 */
package telvavex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

internal class ToastVisibilityContent(private val state: State<ToastManager.AlertState?>) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        state.value?.Content(null)
    }

}
