package app.ui.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Lifecycle callback that refreshes the controller on ON_RESUME. */
class HideOnResumeObserver(
  private val controller: DialogController,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
  override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> controller.refresh()
      else -> { /* no-op */ }
    }
  }
}
