/*
 * Returns AnimatedVisibilityScope content that draws the alert state's Content(null), and draws
 * nothing while the state is null.
 */
package achievements

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

fun ToastAnimationContent(toastState: State<ToastManager.AlertState?>): @Composable AnimatedVisibilityScope.() -> Unit = {
    toastState.value?.Content(null)
}
