package app.drararex.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTripsCoroutine(
    private val viewModel: SettingsViewModel,
    private val forceRefresh: Boolean
) {

    /**
     * The whole load runs on IO, which is why every live data update uses postValue.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        GetTripsLoadCoroutine(viewModel, forceRefresh).run()
    }

    class GetTripsLoadCoroutine(
        private val viewModel: SettingsViewModel,
        private val forceRefresh: Boolean
    ) {
        suspend fun run() {
            val trips = viewModel.trips
            val message = "${viewModel.logTag} getTrips()"
            AppLog.getLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }

            // Once endReached is set, no page is loaded and no result is posted, even with
            // forceRefresh.
            if (viewModel.endReached) return

            val increment = 10
            // The offset is the current list size, e.g. 20 loaded trips fetch the next 10 from 20.
            // With forceRefresh or a null list it starts at 0.
            val startList = trips.value
            val offset = if (!forceRefresh && trips.value != null) {
                trips.value!!.size
            } else 0

            val tripsResult = viewModel.tripRepository.loadTripPage(increment, offset)

            if (tripsResult.isSuccess) {
                val items = tripsResult.getOrThrow()
                // A newer load replaced the list meanwhile, so this page belongs to no current list
                if (trips.value !== startList) return
                // The page is appended to the existing list, and nothing is added while the list
                // is null.
                trips.value?.addAll(items)
                trips.postValue(trips.value)
                // A page smaller than requested means there is nothing more to load
                viewModel.endReached = items.size < increment
            }

            // Posted on both success and failure, unless the list was replaced during the load.
            viewModel.tripsResult.postValue(tripsResult)
        }
    }
}
