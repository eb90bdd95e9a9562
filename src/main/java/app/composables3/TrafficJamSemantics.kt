package app.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Kind 0 sets the accessibility label and kind 1 ignores its Boolean argument. Other kinds need a
 * ZipEntry, and a wrong type throws.
 */
public class TrafficJamSemantics(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "traffic jam button"
        return Unit
      }
      1 -> {
        p1 as Boolean
        return Unit
      }
      else -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
    }
  }
}
