/*
 * Runs one of three one-argument bodies chosen by classId: store a Long in a MutableLongState,
 * pass a Boolean loading flag to a parking view model, or cancel a dialog and report a favorite as
 * deleted.
 */
package androidx.compose.runtime

import app.dialog.ConfirmationDialog
import app.parking.ui.ParkingBottomSheetViewModel
import nl.talririx.models.listitems.destination.FavoriteDestinationItem

class v0_2(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                // The setter half of a MutableLongState's component2().
                (captured as MutableLongState).longValue = p0 as Long
                return Unit
            }
            1 -> {
                (captured as ParkingBottomSheetViewModel).setLoading(p0 as Boolean)
                return Unit
            }
            else -> {
                val item = captured as FavoriteDestinationItem
                val dialog = p0 as ConfirmationDialog
                // The dialog is cancelled before onDeleted runs, and the item passes itself to
                // that callback.
                dialog.cancel()
                item.onDeleted.invoke(item)
                return Unit
            }
        }

    }
}
