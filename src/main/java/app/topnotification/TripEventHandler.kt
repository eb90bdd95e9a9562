package app.topnotification

import android.view.ViewGroup
import com.google.android.material.snackbar.SnackbarContentLayout
import app.core.coroutines.launchInScope
import app.dialog7.DialogBuilder
import dispatchers.MainDispatcher
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import rge.tech.usuarios.R
import app.drararex.ui.RemoveTripsCoroutine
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
                val message = if (count == 1) {
                    fragment.getString(R.string.one_trip_removed)
                } else {
                    fragment.getString(R.string.x_trips_removed, fragment.viewModel.selectedCount())
                }
                ((fragment.snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .getMessageView()
                    .setText(message)
                fragment.snackbar.show()
                fragment.viewModel.selectionMode = false
                launchInScope(MainDispatcher.dispatcher, RemoveTripsCoroutine(fragment, null))

                // Refresh the "all selected" flag and drop the listed trips from the selection
                val viewModel = fragment.viewModel
                val selectedTrips = viewModel.selectedTrips
                val trips = viewModel.trips
                viewModel.allTrips = (trips.value ?: emptyList()).map { it.second }
                val selection = selectedTrips.value?.take(viewModel.allTrips.size)
                viewModel.allSelected = selection != null &&
                    selection.containsAll(viewModel.allTrips) &&
                    viewModel.allTrips.containsAll(selection)
                val removed = (trips.value ?: emptyList()).map { it.second }
                selectedTrips.value?.removeAll(removed)
                selectedTrips.postValue(selectedTrips.value)
            }
        }
    }
}
