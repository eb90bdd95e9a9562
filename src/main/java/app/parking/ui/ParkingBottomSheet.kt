/*
 * Composes the parking bottom sheet by deriving a height from the drag state and reading the
 * keyboard insets. It then hands these, together with the caller's callbacks, to
 * AnimatedParkingBottomSheet inside a full-size centred box. The scaffold's SheetStateHolder
 * provides the ListState that holds the current height, and that same holder is forwarded as the
 * sheet's session state.
 */
package app.parking.ui

import androidx.compose.ui.unit.Dp
import bottomsheet.ListState
import bottomsheet.SheetStateHolder
import app.parking.ui.SheetHeight
import app.parking.ui.ParkingBottomSheetViewModel.ActiveState as ParkingLicensePlateItem
import app.parking.ui.ParkingBottomSheetViewModel.ParkingBottomSheetState

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ParkingBottomSheet(
  modifier: Modifier,
  state: ParkingBottomSheetState,
  navController: NavHostController,
  onDismiss: () -> Unit,
  onSearchZoneCode: (String) -> Unit,
  onAnimateSheet: (SheetHeight) -> Unit,
  onLicensePlatesClicked: () -> Unit,
  onPaymentMethodClicked: () -> Unit,
  onInvoicesClicked: () -> Unit,
  onUnlinkAccountClicked: () -> Unit,
  updateState: (ParkingLicensePlateItem) -> Unit,
  expanded: Boolean,
  onParkingHistoryClicked: () -> Unit,
  onStopParkingSession: () -> Unit,
  dismissable: Boolean,
  enabled: Boolean,
  scaffoldSheetState: SheetStateHolder<SheetHeight>,
) {
  val sheetState: ListState<SheetHeight> = scaffoldSheetState.sheetState
  val coroutineScope: CoroutineScope = rememberCoroutineScope()
  // rememberUpdatedState makes the lambdas inside the sheet always read the latest IME insets, and
  // these are passed as sheetOffset.
  val ime: State<WindowInsets> = rememberUpdatedState(newValue = WindowInsets.ime)

  // Keyed on the current height value, so a new MutableState is created whenever the drag height
  // changes and kept across recompositions otherwise.
  val sheetHeight =
    remember(sheetState.dragState.currentHeight.value) {
      val sheetHeightValue: SheetHeight = sheetState.dragState.currentHeight.value

      when (val it = sheetHeightValue) {
        // Expanded maps to 0.dp. Any other height wraps its raw height value: for example, a
        // height of 300f gives 300.dp.
        SheetHeight.Expanded -> mutableStateOf(0.dp)
        else -> mutableStateOf(Dp(it.height))
      }
    }

  BoxWithConstraints(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    // Builds the sheet and invokes it with the BoxWithConstraints scope as its receiver. Callbacks
    // are forwarded under the sheet's own parameter names, for example onParkingHistoryClicked
    // becomes onStop and onSearchZoneCode becomes onItemClick.
    AnimatedParkingBottomSheet(
      uiState = state,
      onDismiss = onDismiss,
      expanded = expanded,
      dismissable = dismissable,
      parkingSession = scaffoldSheetState,
      modifier = modifier,
      sheetHeight = sheetHeight,
      sheetOffset = ime,
      enabled = enabled,
      onStop = onParkingHistoryClicked,
      onStart = onLicensePlatesClicked,
      onCancel = onPaymentMethodClicked,
      onPay = onInvoicesClicked,
      onClose = onUnlinkAccountClicked,
      coroutineScope = coroutineScope,
      onItemClick = onSearchZoneCode,
      onPaymentSelected = onAnimateSheet,
      onAction = updateState,
      navController = navController,
    ).invoke(this)
  }
}
