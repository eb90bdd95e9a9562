/*
 * Handles two kinds of events, chosen by kind. Kind 0 stores a RoadInfoBundle on a
 * TopNotificationManager. Any other kind treats the owner as a TripOverviewFragment and handles a
 * trip removal: it shows a snackbar with the count, returns to normal selection, launches
 * removeTrips on the main dispatcher and moves the selected trips into pending removals. If the
 * owner or the argument does not match the kind, the casts throw.
 */
package app.topnotification

import android.view.ViewGroup
import com.google.android.material.snackbar.SnackbarContentLayout
import app.core.coroutines.launchInScope
import app.dialog7.DialogBuilder
import dispatchers.MainDispatcher
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import rge.tech.usuarios.R
import app.drararex.ui.removeTrips
import app.drararex.ui.SettingsViewModel
import app.drararex.ui.TripOverviewFragment

class TripEventHandler constructor(val owner: Any,
                                   val kind: Int) : Function1<Any, Unit> {
    public override fun invoke(p1: Any) {
        when(kind){
            0->{
                val manager = owner as TopNotificationManager
                val roadInfo = p1 as RoadInfoBundle
                manager.roadInfo = roadInfo
            }
            else->{
                val fragment = owner as TripOverviewFragment
                val event = p1 as DialogBuilder
                val count = fragment.viewModel.selectedCount()
                // Example: one selected trip uses the singular text, while 3 (or 0) uses the
                // plural text formatted with that count.
                val message = if (count == 1) {
                    fragment.getString(R.string.one_trip_removed)
                } else {
                    fragment.getString(R.string.x_trips_removed, fragment.viewModel.selectedCount())
                }
                ((fragment.snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .getMessageView()
                    .setText(message)
                fragment.snackbar.show()
                fragment.viewModel.selectionMode.value = SettingsViewModel.SelectionMode.NORMAL
                launchInScope(MainDispatcher.dispatcher) { fragment.removeTrips() }

                // Take the selected trips out of the list as pending removals (the snackbar's undo puts them back,
                // its dismissal removes them) and drop them from the selection
                val viewModel = fragment.viewModel
                val selectedTrips = viewModel.pendingTrips
                val trips = viewModel.trips
                // Each pending entry is a pair whose second element is the trip; a null list gives
                // no removals.
                viewModel.pendingRemovals = (selectedTrips.value ?: emptyList()).map { it.second }
                val removed = viewModel.pendingRemovals
                trips.value?.removeAll(removed)
                // Reposting the same list notifies observers of the in-place removal; postValue
                // delivers it asynchronously.
                trips.postValue(trips.value)
                selectedTrips.postValue(ArrayList())
            }
        }
    }
}
