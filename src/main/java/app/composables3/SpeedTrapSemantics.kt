package app.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

/**
 * With kind 0 it sets the accessibility label and returns Unit. Any other kind requires a
 * ZipEntry.
 */
public class SpeedTrapSemantics(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "speed trap button"
        return Unit
      }
      else -> return ResourceFileSystem.c(p1 as ZipEntry)
    }
  }
}
