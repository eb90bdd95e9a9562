/*
 * Runs one of four callbacks chosen by kind, and each casts its two captured values and the
 * argument to fixed types. Kinds 0 and 1 write rows through a DAO on the given SQLite connection.
 * Kind 2 toggles a calendar id in a stored preference set. Every other kind handles a trip-loading
 * result for a fragment. A wrong type for any value fails with ClassCastException at the cast, and
 * only kind 0 returns something other than Unit.
 */
package app.handlers

import android.content.Context
import androidx.sqlite.SQLiteConnection
import app.db.trafficjam.BatchInsertDao
import app.settings5.PreferenceKeys
import app.core.coroutines.isNotEmptyOrNull
import app.drararex.ui.TripOverviewFragment
import nl.talririx.models.data.calendar.AppCalendar
import nl.talririx.models.enums.TalveRaOverViewEmptyState
import nl.talririx.models.listitems.progressbar.ProgressBarListItem
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao_Impl
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails
import settings.SelectCalendarViewModel
import talvera.RequestFailedDialog
import talvera.RequestFailureType
import java.net.UnknownHostException

class MultiLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Returns whatever the DAO insert returns, so the caller gets that value instead of
            // Unit.
            0 -> return PaymentMethodDetailsDao_Impl.insertOnConnection(
                first as PaymentMethodDetailsDao_Impl,
                second as Parking4411CustomerPaymentMethodDetails,
               p1 as SQLiteConnection
            )

            1 -> {
                val dao = first as BatchInsertDao
                val activeTripId = second as List<*>
                val connection = p1 as SQLiteConnection
                dao.insertAdapter.insert(connection, activeTripId)
            }
            2 -> {
                val x = first as SelectCalendarViewModel
                val calendar = second as AppCalendar
                val it = p1 as Boolean
                val mutableLiveData = x.selectedCalendars
                val app = x.app
                val prefKey = PreferenceKeys.SELECTED_CALENDAR_IDS
                // toMutableSet builds a new set, so the add or remove works on a copy. Adding an
                // id already present or removing one that is absent leaves it unchanged: checking
                // id 7 twice stores "7" once.
                val list = prefKey.getStringSet(app).toMutableSet()
                if (it) {
                    list.add(calendar.id.toString())
                } else {
                    list.remove(calendar.id.toString())
                }
                prefKey.putStringSet(app, list)
                // The same set is then given to the LiveData, and setValue must run on the main
                // thread.
                mutableLiveData.value = list
            }
            else -> {
                val x = first as TripOverviewFragment
                val context = second as Context
                val result = p1 as Result<*>?
                if (!x.isResumed) {
                    return Unit
                } else if (result == null) {
                    return Unit
                } else if (result.isFailure) {
                    x.binding?.loadingIndicator?.visibility = 8
                    TripOverviewFragment.showBottomSheet(
                        x, RequestFailedDialog(
                            context,
                            RequestFailureType.GET_TRIPS_FAILED,
                            null,
                            null
                        ), 6
                    )
                    // Comparing with false skips the empty state while hasTrips is still null. An
                    // UnknownHostException picks NO_INTERNET, and any other failure picks OTHER.
                    if (x.viewModel.hasTrips.value == false) {
                        x.updateEmptyState(
                            true,
                            if (result.exceptionOrNull() is UnknownHostException) TalveRaOverViewEmptyState.NO_INTERNET else TalveRaOverViewEmptyState.OTHER
                        )
                    }
                    // The emptiness check runs first, so last() is only reached on a non-empty list.
                    // A ProgressBarListItem found there is removed before the adapter reloads.
                    if (x.selectedTrips.isNotEmptyOrNull() && x.selectedTrips.last() is ProgressBarListItem) {
                        val tripsList = x.selectedTrips
                        tripsList.remove(tripsList.last())
                        val adapter = x.adapter
                        adapter.setListItems(x.selectedTrips)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        return Unit
    }
}
