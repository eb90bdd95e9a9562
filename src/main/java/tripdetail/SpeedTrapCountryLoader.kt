package tripdetail

import ui.list.adapters.ListItemAdapter
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.triphistory.domain.model.FMTrip

// Counts the distinct countries of the trip's speed trap events; with more than one,
// the speed trap list is updated on the main thread.
internal class SpeedTrapCountryLoader(
    private val trip: FMTrip,
    private val tripContext: Context,
    private val fragment: TalveRaBottomsheetContentFragment,
    private val tripStore: ListItemAdapter
) {
    suspend fun load() {
        val countries = trip.speedTrapEvents?.map { event ->
            event.getCountry(tripContext)
        }?.distinct()
        // A null event list counts as zero countries, so nothing is delivered. A single country
        // also delivers nothing.
        val count = countries?.size ?: 0
        if (count > 1) {
            // The fragment is only touched on the main thread, and load suspends until delivery
            // returns.
            withContext(Dispatchers.Main) {
                fragment.deliverSpeedTrapEvents(fragment, tripStore, trip, true)
            }
        }
    }
}
