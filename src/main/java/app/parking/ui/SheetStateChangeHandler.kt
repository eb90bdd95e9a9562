/*
 * Turns each sheet height change into a coroutine that calls SheetStateSync with the navigation
 * list state, the scaffold sheet holder and a boolean state.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import bottomsheet.ListState
import bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateChangeHandler(
  val scope: CoroutineScope,
  val navigationState: ListState<SheetHeight>,
  val scaffoldSheetState: SheetStateHolder<SheetHeight>,
  val locationState: MutableState<Boolean>,
) : (SheetHeight) -> Unit {
  override operator fun invoke(it: SheetHeight) {
    // Each call launches a separate coroutine in the stored scope. This class does not order or
    // cancel them, so quick successive heights may overlap.
    scope.launch { SheetStateSync(navigationState, it, scaffoldSheetState, locationState) }
  }
}
