package app.navigation4

import alerts.Providers
import android.content.Context
import app.progress.NavigationLogHolder
import app.route.RouteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.routes.fm.TalririxRoute
import navigation.NavigationState
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent

interface RouteNavigator {

    /**
     * True while a route is driven by the replay engine (a simulation).
     */
    val isActive: Boolean

    @Deprecated("")
    fun calculateRoute(request: CalculateRouteRequest, listener: RouteListener, rerouteType: RerouteType)

    fun getCurrentRoute(): TalririxRoute?

    suspend fun calculateRoutes(request: CalculateRouteRequest): Result<List<TalririxRoute>>

    fun setRoute(route: TalririxRoute?)

    fun startSimulation(speed: Int)

    fun stopSimulation()

    /**
     * Tears down navigation. It clears the route, marks navigation inactive, stores route_active
     * as false and posts an update on the route bus.
     */
    fun stopNavigation() {
        setRoute(null)
        NavigationState.isActive = false
        FirebaseCrashlytics.getInstance().setCustomKey("route_active", false)
        RouteBus.getBusUpdated().post(RouteEvent(null, 8))
        NavigationLogHolder.logger?.info("[NAVIGATION_STOP]")
        // Checked only after the route is cleared and the flag reset, so stopSimulation runs
        // only if a simulation still runs then.
        if (isActive) {
            stopSimulation()
        }
    }

    fun updateRoute(route: TalririxRoute, isRerouting: Boolean)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): RouteNavigator = Providers.getAlertService(context)

        @JvmStatic
        fun applyDefaultMode(routeNavigator: RouteNavigator) {
            // Simulates at 45 km/h; callers wanting another speed call startSimulation directly.
            routeNavigator.startSimulation(45)
        }
    }
}
