/*
 * Suspending callback that takes a coroutine scope and hands the held sheet state holder and
 * show-sheet flag to expandSheet.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import bottomsheet.SheetStateHolder

internal class ParkingSheetCollector(
    private val sheetState: SheetStateHolder<SheetHeight>,
    private val shouldShowSheet: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        expandSheet(sheetState, shouldShowSheet)
    }
}
