/*
 * Copies one event state into another only when they differ.
 */
package app.topcontent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logging.LogTags
import app.main.ui.logDebug
import app.navigation2.ActivityEvents

private class StateSyncAction(
  private val t: MutableState<ActivityEvents.ActivityEvent>,
  private val target: State<ActivityEvents.ActivityEvent>,
) : () -> Unit {
  override fun invoke() {
    // Compares with equals, so equal values cause neither a write nor a log entry.
    if (t.value != target.value) {
      logDebug(LogTags.defaultLog, target.value.toString())
      // The write happens after the log, so the log shows the incoming value.
      t.value = target.value
    }
  }
}
