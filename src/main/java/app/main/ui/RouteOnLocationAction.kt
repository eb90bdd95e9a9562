/*
 * Retries the route request for the stored destination and source when a location arrives, but
 * only while the route request status is WAITING_FOR_GPS. Any other status or a null state ignores
 * the fix, and the location itself is never read.
 */
package app.main.ui

import android.location.Location
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmx.activities.main.MainViewModel

class RouteOnLocationAction(
    private val viewModel: MainViewModel,
    private val destination: Destination,
    private val source: RouteRequestSource
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        if (viewModel.routeRequestState.value?.status == MainViewModel.RouteResult.WAITING_FOR_GPS) {
            viewModel.requestRoute(destination, source, true)
        }
    }
}
