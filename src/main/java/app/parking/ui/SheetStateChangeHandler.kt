package app.parking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateChangeHandler(
  val scope: CoroutineScope,
  val navigationState: ListState,
  val scaffoldSheetState: SheetStateHolder,
  val locationState: MutableState<Any?>,
) : (SheetHeight) -> Unit {
  /**
   * Each height change launches its own sync coroutine. Earlier ones are not cancelled when a new
   * change arrives.
   */
  override operator fun invoke(it: SheetHeight) {
    scope.launch(block = SheetStateSync(navigationState, it, scaffoldSheetState, locationState))
  }
}
