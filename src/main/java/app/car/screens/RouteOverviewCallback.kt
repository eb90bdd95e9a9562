/*
 * Handles the outcome of a route calculation that CarSearchScreen starts for one destination. On
 * success the first route is started in DalleZaService, the choice is logged, and the screen stack
 * pops back to the screen marked "ROOT". On failure a long toast shows an error. In both cases the
 * search screen's routeCalculating flag is cleared first.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.ScreenManager
import app.analytics2.AnalyticsLogger
import app.route.RouteListener
import app.util3.getRouteErrorMessageRes
import data.routes.fm.TalririxRoute
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import rge.tech.usuarios.R
import dalleza.DalleZaService

class RouteOverviewCallback(
    val destination: Destination,
    val screen: CarSearchScreen,
) : RouteListener {

    override fun onRouteCalculated(
        status: CalculateRouteResponse?,
        routeData: ArrayList<TalririxRoute>?,
    ) {
        // Cleared before branching, so success and failure both end the calculating state.
        screen.routeCalculating = false
        // A null list and an empty list both give null and fall through to the error toast; routes
        // after the first are ignored.
        val route = if (routeData != null) routeData.firstOrNull() else null
        if (route != null) {
            // After starting the route, the destination group is logged in lowercase. popTo then
            // removes screens until the one pushed with the "ROOT" marker is on top.
            DalleZaService.getInstance(screen.carContext).startRoute(route)
            AnalyticsLogger.logEventWithParams(
                screen.carContext,
                "Route_VolgRoute",
                StringParam("type", "navigation"),
                StringParam("source", "overview"),
                StringParam("platform", "android auto"),
                StringParam(
                    "destinationType",
                    destination.destinationGroupName().lowercase(),
                ),
            )
            (
                screen.carContext.getCarService(CarContext.SCREEN_SERVICE)
                    as ScreenManager
            ).popTo("ROOT")
        } else {
            // A null status falls back to the generic route error text; otherwise the message
            // matches the status.
            CarToast.makeText(
                screen.carContext,
                if (status != null) getRouteErrorMessageRes(status) else R.string.route_error_desc,
                CarToast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Errors reported after calculation are not handled by this listener.
     */
    override fun onRouteError(route: TalririxRoute) {}
}
