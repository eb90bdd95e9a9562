package achievements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

/**
 * Shows the current alert of [toastState] animated in and out; nothing while no alert is set.
 */
@Composable
internal fun ToastContent(toastState: State<ToastManager.AlertState?>) {
    AnimatedVisibility(visible = toastState.value != null, content = ToastAnimationContent(toastState))
}
