/*
 * Builds the anchor heights of the parking bottom sheet each time it runs. Collapsed and partially
 * expanded anchors are always set, while the initial and expanded anchors depend on state read at
 * that moment.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import bottomsheet.SheetValuesConfig

internal class BottomSheetStateInitializer(
    private val extraPeekHeight: Float,
    private val withBanner: Boolean,
    private val showInitialSheet: MutableState<Boolean>,
    private val sheetUiState: State<ParkingBottomSheetViewModel.ParkingBottomSheetState>
) : Function1<SheetValuesConfig<SheetHeight>, Unit> {
    override fun invoke(bottomSheetScope: SheetValuesConfig<SheetHeight>) {
        bottomSheetScope.at(
            SheetHeight.Collapsed,
            bottomSheetScope.height(186.dp)
        )
        // The Initial anchor at 352 dp exists only while showInitialSheet is true, so otherwise
        // the sheet cannot rest there.
        if (showInitialSheet.value) {
            bottomSheetScope.at(
                SheetHeight.Initial,
                bottomSheetScope.height(352.dp)
            )
        }
        // Example: extraPeekHeight 20 with a banner gives 520 + 20 + 48 = 588 dp, and without the
        // banner 540 dp.
        bottomSheetScope.at(
            SheetHeight.PartiallyExpanded,
            bottomSheetScope.height(
                520.dp + extraPeekHeight.dp + (if (withBanner) 48 else 0).dp
            )
        )
        // The expanded height is only offered away from the main state (the search)
        val activeState = sheetUiState.value.activeState
        if (activeState !is ParkingBottomSheetViewModel.ActiveState.Main) {
            // Unlike the fixed anchors, Expanded sits at the sheet's measured content height.
            bottomSheetScope.at(
                SheetHeight.Expanded,
                bottomSheetScope.contentHeight
            )
        }
    }
}
