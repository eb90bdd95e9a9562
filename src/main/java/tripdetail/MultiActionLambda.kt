/*
 * Runs one of four actions chosen by kind, casting owner and p1 to the types that branch needs.
 * Kind 0 saves a new private detour distance on the selected trip, and kind 1 looks up a parking
 * location by code on a connection. Kind 2 pops navigation to the graph's start destination, and
 * any other kind recolors a night-mode number picker. A wrong type for the kind throws
 * ClassCastException.
 */
package tripdetail

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.parking.ui.NavTransitionLambda
import nl.talririx.parking.data.database.location.dao.ParkingLocationDao_Impl
import nl.talririx.views.nightmode.NightmodeNumberPicker

class MultiActionLambda(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val b1 = owner
        return when (kind) {
            0 -> {
                val fragment = b1 as TalveRaBottomsheetContentFragment
                val newDetourValue = p1 as String
                val viewModel = fragment.tripViewModel
                // The selected trip is copied into tripBackup before any change, so the old values
                // stay available even if saving fails below.
                viewModel.tripBackup = fragment.tripViewModel.selectedTrip.value?.copy()
                try {
                    fragment.tripViewModel.selectedTrip.value?.let {
                        // Commas become dots, so "12,5" parses as 12.5. Text that still isn't a
                        // number throws, which skips saveTrip and cancels the dialog.
                        it.privateDetourDistanceKm = newDetourValue.replace(",", ".").toDouble()
                    }
                    fragment.tripViewModel.saveTrip(true)
                } catch (e: Exception) {
                    fragment.dialogHelper.dialog?.cancel()
                }
                Unit
            }
            1 -> ParkingLocationDao_Impl.queryLocationByCode(b1 as String, p1 as SQLiteConnection)
            2 -> {
                val controller = b1 as NavHostController
                val builder = p1 as NavOptionsBuilder
                // Everything above the start destination is popped, with NavTransitionLambda(1)
                // configuring the popUpTo options.
                builder.popUpTo(controller.graph.startDestinationId, NavTransitionLambda(1))
                Unit
            }
            else -> {
                (b1 as NightmodeNumberPicker).updateColors(p1 as Boolean)
                Unit
            }
        }
    }
}
