package app.constants2

import androidx.lifecycle.ViewModel
import pro.ProStatusProvider
import javax.inject.Inject

/**
 * Only exposes the injected Pro status as proStatusProvider. It keeps no state of its own.
 */
class ProViewModel @Inject constructor(val proStatusProvider: ProStatusProvider) :
    ViewModel()  {
}
