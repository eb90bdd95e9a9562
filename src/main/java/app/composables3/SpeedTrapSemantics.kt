package app.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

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
      else -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
    }
  }
}
