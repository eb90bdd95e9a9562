package app.topcontent

import androidx.compose.foundation.text.KeyboardActionScope

// Index 0 forwards a Boolean to a one-argument callback; any other index runs a keyboard action callback.
private class ActionCallbackWrapper(private val callback: Function<*>, private val index: Int) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (index) {
      0 -> (callback as (Boolean) -> Unit)(value as Boolean)
      else -> {
        // The cast only checks the argument type. The scope itself is never passed to the
        // callback.
        value as KeyboardActionScope
        (callback as () -> Unit)()
      }
    }
  }
}
