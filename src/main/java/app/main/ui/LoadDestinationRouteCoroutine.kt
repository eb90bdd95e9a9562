/*
 * Opens a destination for alternative route calculation. It uses the destination loaded from the
 * service's current route and falls back to the view model's default destination.
 */
package app.main.ui

import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmx.activities.main.MainViewModel
import dalleza.DalleZaService
import app.util3.RouteHelper

class LoadDestinationRouteCoroutine(
    val viewModel: MainViewModel
) {
    suspend fun loadDestinationRoute() {
        val application = viewModel.application

        val currentRoute =
            DalleZaService.getInstance(application).currentRoute()

        // The fallback applies both when there is no current route and when loading a destination
        // from it yields null.
        val destination = currentRoute?.let { route ->
            RouteHelper.loadDestination(route, application)
        } ?: viewModel.defaultDestination.value

        // When both sources are null, nothing is opened.
        if (destination != null) {
            viewModel.openDestination(
                destination,
                RouteRequestSource.ALTERNATIVE_ROUTE_CALCULATION,
                true
            )
        }
    }
}
