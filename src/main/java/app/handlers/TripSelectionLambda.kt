/*
 * Dispatches by kind to store customer notifications on a SQLite connection, to post a chosen
 * route to the map's shared view model, or to apply a trip-selection mode to the trip overview.
 * The selection branch first rebuilds every trip row in the adapter with its selection flag and
 * redraws the whole list. It then adjusts the activity's toolbar icon, menu items, color and
 * title, and toggles the fragment's back-press callback for that mode.
 */
package app.handlers

import androidx.sqlite.SQLiteConnection
import app.parking.ui.ActionDispatcher
import app.drararex.ui.SettingsViewModel
import app.drararex.ui.TripOverviewFragment
import data.routes.fm.TalririxRoute
import map.MapFragment
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.models.listitems.trip.TripListItem
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao_Impl
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import rge.tech.usuarios.R
import settings.DeleteTripsAction

class TripSelectionLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return CustomerNotificationsDao_Impl.insertOnConnection(
                first as CustomerNotificationsDao_Impl,
                second as Parking4411CustomerNotifications,
                p1 as SQLiteConnection
            )

            1 -> {
                val x = first as MapFragment
                val route = second as TalririxRoute
                val fuelList = MapFragment.fuelTypes
                // postValue can be called from any thread, and observers receive the route later
                // on the main thread.
                x.activityViewModel.selectedRoute.postValue(route)
            }
            else -> {
                val x = first as TripOverviewFragment
                val viewModel = x.talveRaMainViewModel
                // A null activity skips only the toolbar, menu and title updates; the rows and the
                // back-press callback still change.
                val activity = second as TalveRaMainActivity?
                val result = p1 as SettingsViewModel.SelectionMode
                val adapter = x.adapter
                var count = 0
                val trips = x.viewModel.groupedTrips.value
                if (trips != null) {
                    // Each group takes one header row before its trips
                    count = -1
                    // Group A with two trips and group B with one give headers at rows 0 and 3 and
                    // trips at rows 1, 2 and 4, so header rows are never overwritten. This only
                    // lines up if adapter.items was built in the same group and trip order.
                    for (entry in trips.entries) {
                        count++;
                        for (trip in entry.value) {
                            count++;
                            val value =
                                if (result === SettingsViewModel.SelectionMode.NORMAL) null
                                else x.viewModel.isSelected(trip)
                            adapter.items[count] = TripListItem(
                                trip, value, x
                            )
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                when (result) {
                    SettingsViewModel.SelectionMode.NORMAL -> {
                        if (activity != null) {
                            activity.setToolbarIconAction(
                                R.drawable.ic_edit,
                                ActionDispatcher(x, 1)
                            )
                            activity.menu?.findItem(R.id.menu_private)?.isVisible = false
                            activity.menu?.findItem(R.id.menu_business)?.isVisible = false
                            activity.menu?.findItem(R.id.menu_remove)?.isVisible = false
                            activity.animateToolbarColor(R.color.primaryColor)
                            (viewModel.value as TalveRaViewModel).title.value =
                                activity.getString(R.string.trip_logging)
                        }
                        // The back-press callback is disabled in NORMAL and enabled again in
                        // SELECTING.
                        x.selectionStateOnBackPressedCallback.isEnabled = false
                        Unit
                    }
                    SettingsViewModel.SelectionMode.SELECTING -> {
                        if (activity != null) {
                            activity.animateToolbarColor(R.color.dark_toolbar_color)
                            activity.setToolbarIconAction(R.drawable.icon_bin, DeleteTripsAction(x, 1))
                            activity.menu?.findItem(R.id.menu_private)?.isVisible = true
                            activity.menu?.findItem(R.id.menu_business)?.isVisible = true
                            activity.menu?.findItem(R.id.menu_remove)?.isVisible = true
                            val liveData = (viewModel.value as TalveRaViewModel).title
                            val size = x.viewModel.selectedCount()
                            // The title follows the selected count: 0 shows the select prompt, 1
                            // shows the single-trip text, and 3 fills selected_x_trips with "3".
                            val string = if (size == 0) {
                                activity.getString(R.string.select_trips)
                            } else if (size != 1) {
                                activity.getString(R.string.selected_x_trips, x.viewModel.selectedCount().toString())
                            } else {
                                activity.getString(R.string.selected_one_trip)
                            }
                            liveData.setValue(string)
                        }
                        x.selectionStateOnBackPressedCallback.isEnabled = true
                        Unit
                    }
                }
            }
        }
        return Unit
    }
}
