/*
 * Runs one of five one-argument bodies chosen by classId: set an int state, cancel a dialog and
 * then edit a favorite, forward a snackbar offset, launch a route coroutine, or rebuild a
 * fragment's trip list grouped by month.
 */
package androidx.compose.runtime

import ui.list.ListItem
import app.core.coroutines.CoroutineLauncher
import app.dialog.ConfirmationDialog
import app.toast.SnackBarOffset
import app.drararex.ui.TripOverviewFragment
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.models.listitems.destination.FavoriteDestinationItem
import nl.talririx.models.listitems.parking.HeaderDateListItem
import nl.talririx.models.listitems.progressbar.ProgressBarListItem
import nl.talririx.models.listitems.trip.TripListItem
import nl.talririx.triphistory.domain.model.FMTrip
import overlay.destination.DestinationOverlay
import overlay.destination.DestinationRouteCoroutine

class u0_2(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                // The setter half of a MutableIntState's component2().
                (captured as MutableIntState).intValue = p0 as Int
                return Unit
            }
            1 -> {
                val item = captured as FavoriteDestinationItem
                val dialog = p0 as ConfirmationDialog
                // The dialog is cancelled before onEdit runs, and the item passes itself to its
                // own callback.
                dialog.cancel()
                item.onEdit.invoke(item)
                return Unit
            }
            2 -> {
                val callback = captured as (SnackBarOffset) -> Any?
                callback.invoke(p0 as SnackBarOffset)
                // Returns true rather than Unit, whatever the callback itself returned.
                return true
            }
            3 -> {
                val overlay = captured as DestinationOverlay
                p0 as RouteEvent
                // The coroutine receives the overlay and a null second argument, and it is started
                // on Dispatchers.Main.
                val routeCoroutine = DestinationRouteCoroutine(overlay, null)
                CoroutineLauncher.launch(Dispatchers.Main, routeCoroutine)
                return Unit
            }
            else -> {
                val fragment = captured as TripOverviewFragment
                val tripsByMonth = p0 as Map<String, List<FMTrip>>
                // LinkedHashSet keeps insertion order, so each month header is followed by its
                // trips in the map's iteration order; adding an element equal to one already
                // present is ignored.
                val listItemSet = LinkedHashSet<ListItem>()
                for ((monthYearDate, trips) in tripsByMonth) {
                    listItemSet.add(HeaderDateListItem(monthYearDate, true))
                    for (trip in trips) {
                        listItemSet.add(TripListItem(trip, null, fragment))
                    }
                }
                // More trips can still be loaded, so show a progress row at the end.
                if (!fragment.viewModel.allTripsLoaded) {
                    listItemSet.add(ProgressBarListItem())
                }

                // The same set is stored on the fragment and given to the adapter, and
                // notifyDataSetChanged then redraws every row.
                fragment.selectedTrips = listItemSet
                val adapter = fragment.adapter
                adapter.setListItems(listItemSet)
                adapter.notifyDataSetChanged()
                return Unit
            }
        }

    }
}
