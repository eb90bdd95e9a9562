/*
 * Draws the current alert's content inside an animated-visibility scope, and nothing while the
 * observed state is null; reading the state here makes it recompose when the alert changes.
 */
package app.menu4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

class ContentAnimatedVisibility(
  private val state : State<ToastManager.AlertState?>
) : @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override fun invoke(scope : AnimatedVisibilityScope) {
    when (val alert = state.value) {
      null -> Unit
      else -> alert.Content(null)
    }
  }
}
