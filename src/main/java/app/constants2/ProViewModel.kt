package app.constants2

import androidx.lifecycle.ViewModel
import app.guard.ContextGuard
import javax.inject.Inject

/**
 * Only exposes the injected ContextGuard as proStatusProvider. It keeps no state of its own.
 */
class ProViewModel @Inject constructor(val proStatusProvider: ContextGuard) :
    ViewModel()  {
}
