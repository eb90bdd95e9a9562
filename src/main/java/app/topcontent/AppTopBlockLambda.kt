/*
 * Renders the top block for a message content state as a full-width message whose icon and colors
 * come from that message.
 */
package app.topcontent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.ActivityEvents

/**
 * The state must be a ContentState.Message, or the cast throws when the composable runs.
 */
private fun AppTopBlockLambda(t: ActivityEvents.ContentState, callback: () -> Unit): @Composable () -> Unit = {
  val message = t as ActivityEvents.ContentState.Message
  AppTopHopHopGasEropMessage(
    Modifier.fillMaxWidth(),
    message.iconId,
    message.backgroundColor,
    message.contentColor,
    { callback() },
  )
}
