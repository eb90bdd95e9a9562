/*
 * Moves a bottom sheet to a requested height: it prepares the list state first, then either calls
 * expand on the holder or shows the sheet and animates to the target.
 */
package app.parking.ui

import app.parking.ui.SheetHeight as ParkingLicensePlateItem

import androidx.compose.runtime.MutableState
import bottomsheet.ListState
import bottomsheet.SheetStateHolder

internal suspend fun SheetStateSync(sheetState: ListState<ParkingLicensePlateItem>, target: ParkingLicensePlateItem, stateHolder: SheetStateHolder<ParkingLicensePlateItem>, visible: MutableState<Boolean>) {
    sheetState.prepare()
    when (target) {
        // Collapsed is the only target that does not set visible here; the flag is passed to
        // expand instead.
        ParkingLicensePlateItem.Collapsed -> stateHolder.expand(visible)
        ParkingLicensePlateItem.Initial -> {
            // Set before animateTo suspends, so visible reads true for the whole animation.
            visible.value = true
            stateHolder.state.animateTo(ParkingLicensePlateItem.Initial)
        }
        ParkingLicensePlateItem.PartiallyExpanded -> {
            visible.value = true
            stateHolder.state.animateTo(ParkingLicensePlateItem.PartiallyExpanded)
        }
        ParkingLicensePlateItem.DetailsExpanded -> {
            visible.value = true
            stateHolder.state.animateTo(ParkingLicensePlateItem.DetailsExpanded)
        }
        ParkingLicensePlateItem.Expanded -> {
            visible.value = true
            stateHolder.state.animateTo(ParkingLicensePlateItem.Expanded)
        }
    }
}
