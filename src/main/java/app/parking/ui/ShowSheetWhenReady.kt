/*
 * Opens the parking sheet once the main screen reports that it is ready.
 */
package app.parking.ui

import bottomsheet.SheetStateHolder

import app.parking.ui.SheetHeight as ParkingLicensePlateItem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import nl.talririx.fmx.activities.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetWhenReady(private val uiState: State<MainViewModel.Event>,
                                    private val sheetState: SheetStateHolder<ParkingLicensePlateItem>,
                                    private val sheetVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // If the event is not Ready, nothing changes. Otherwise the visible flag is set before the
        // suspending animation to Initial starts.
        if (uiState.value is MainViewModel.Event.Ready) {
            sheetVisible.value = true
            animateSheetTo(this@ShowSheetWhenReady.sheetState.state,
                ParkingLicensePlateItem.Initial)
        }
    }
}
