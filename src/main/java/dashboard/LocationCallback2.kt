/*
 * Copies each received Location into the view model's mutableError value.
 */
package dashboard

import android.location.Location

class LocationCallback2(private val viewModel: DashboardViewModel)
    : (Location) -> Unit {

    override fun invoke(location: Location)  {
        viewModel.mutableError.value = location
    }
}
