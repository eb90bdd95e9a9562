package route

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.data.report.BaseReportDataManager
import app.location3.GeoUtils
import app.log2.AppLog
import app.progress.NavigationLogHolder
import app.progress.PrefKeys
import app.progress.RouteStartBlock
import app.route.RouteListener
import app.settings4.CountryDetector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import config.ConfigurationHolder
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.models.enums.RouteStates
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import routing.NavigationRoute
import state.NavigationState
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A route service component taking care of restoring and
 * managing the on-app navigation service.
 */
abstract class AppRouteService(private val context: Context): BaseBackgroundService() {
    private val countryDetector = CountryDetector.getInstance(context)
    private val dataManager = BaseReportDataManager.getInstance(context)
    private val handler = Handler(Looper.getMainLooper())

    override val name: String = "RouteService"

    fun calculateRoute(request: CalculateRouteRequest, listener: RouteListener) {
        ConfigurationHolder.mapLibreConfiguration.getRouteNavigator(context)
            .calculateRoute(request, listener, RerouteType.NONE)
    }

     suspend fun calculateRoutes(request:CalculateRouteRequest): Result<List<NavigationRoute>> {

        return ConfigurationHolder.mapLibreConfiguration.getRouteNavigator(context).calculateRoutes(request)

    }

    /**
     * Here we try to restore a saved route based on a few conditions:
     *
     * - We CAN restore if the ETA for the latest saved route is valid (in the future)
     * - We CAN restore, if the distance between the current location and the end location of that route
     * is greater than 100meters.
     */
    @Synchronized
    private fun restoreSavedRoute() {
        // After each attempt the preference is cleared to an empty string, so empty means nothing
        // to restore.
        val jsonString: String = PrefKeys.LAST_ROUTE_INFO.getValue(context) ?: return

        if (jsonString.isEmpty()) {
            return
        }

        // So we need to try and restore the last route if possible.
        // First we will check what the ETA was for that last route.

        val oldLocation = LocationCache.lastLocation
        // Returning here leaves the saved route in place, so a later start can still restore it
        // once a location is known.
        if (oldLocation == null) {
            return
        }
        // On a JSONException the saved value is still cleared below, so a corrupt entry is only
        // tried once.
        try {
            val route = JSONObject(jsonString)
            val dest = route.getJSONArray("destination")
            // toName is optional, and an empty name is used when it is absent.
            var toName= ""
            if (route.has("toName")) {
                toName= route.getString("toName")
            }
            val eta = route.getLong("eta")
            // destination is stored as [latitude, longitude], the order saveRoute writes.
            val locDest = GeoUtils.createLocation(dest.getDouble(0), dest.getDouble(1))
            val nowCal = Calendar.getInstance()
            val etaCal = Calendar.getInstance()
            etaCal.timeInMillis =eta
            // Restores only while the stored ETA is still ahead and the last location is more than
            // 100 m from the destination.
            if (nowCal.before(etaCal) && oldLocation.distanceTo(locDest) > 100) {
                val request = CalculateRouteRequest(
                    oldLocation.latitude,
                    oldLocation.longitude,
                    locDest.latitude,
                    locDest.longitude,
                    RouteRequestSource.RESTART_AFTER_EXIT,
                    "",
                    toName,
                    bearing = if (oldLocation.hasBearing()) oldLocation.bearing else null
                )
                logInfo("[AppRouteService] Found a previously started route that is still within ETA reach.")
                // The result arrives through the listener, and the preference is cleared without
                // waiting for it. A failed calculation posts no state here.
                calculateRoute(request,object :RouteListener{
                    override fun invoke(
                        status: CalculateRouteResponse,
                        routes: ArrayList<NavigationRoute>?,
                    ) {
                        if (CalculateRouteResponse.SUCCESS == status && routes != null && !routes.isEmpty()) {
                            val startedRoute = routes[0]
                            this@AppRouteService.startRoute(startedRoute)
                        }
                    }

                    override fun error(route: NavigationRoute?) {
                    }

                })
            } else {
                logInfo("[AppRouteService] Found a previously started route, but it's no longer within reach.")
            }
        } catch (ex: JSONException) {
        }

        // Now we want to clear the preference.
        PrefKeys.LAST_ROUTE_INFO.setValue(context, "")
    }

    fun currentRoute(): NavigationRoute? {
        return ConfigurationHolder.mapLibreConfiguration.getRouteNavigator(context).getCurrentRoute()
    }

    override fun onStart() {
        restoreSavedRoute()
    }

    override fun onStop() {
        // Stops without saving, so stopping the service leaves nothing to restore.
        stopRoute(false)
        handler.removeCallbacksAndMessages(null)
    }

    open fun stopRoute(save: Boolean) {
        if (save) {
            // Saving happens before stopNavigation, so it reads the navigator's current route
            // first.
            saveRoute()
        }
        notifyRouteState(1)
        ConfigurationHolder.mapLibreConfiguration.getRouteNavigator(context).stopNavigation()
    }


    /**
     * Only states 3 and 8 change the active flag and the crash-report flag. Every state is posted
     * to RouteBus together with the navigator's current route.
     */
    protected fun notifyRouteState(state: Int) {
        when (state) {
            3 -> {
                NavigationState.isActive = true
                FirebaseCrashlytics.getInstance().setCustomKey("route_active", true)
            }
            8 -> {
                NavigationState.isActive = false
                FirebaseCrashlytics.getInstance().setCustomKey("route_active", false)
            }
        }
        AppLog.debug("RouteDebug", "Send route notification to route listeners with state ${RouteStates.name(state)}")
        RouteBus.getBusUpdated()
            .post(
                RouteEvent(
                    currentRoute(), state
                )
            )
    }

    private fun saveRoute() {
        val route = currentRoute()
        // Nothing is saved when there is no current route or end location, and any earlier saved
        // value is kept.
        if (route==null ){return}
        val activeRoute = route.route
        val endLocation = activeRoute.endLocation

        if (endLocation == null) {
            return
        }
        val tStamp = System.currentTimeMillis()
        // The ETA allows 20% over the planned duration. For example, a 3000 s route saved at time
        // t gets eta t + 3600000 ms.
        val eta = tStamp + TimeUnit.SECONDS.toMillis((activeRoute.durationInSeconds * 1.20).toLong())
        val latitude = endLocation.latitude
        val longitude = endLocation.longitude
        val jsonVal = JSONObject()
        try {
            val destArray = JSONArray()
                .put(latitude)
                .put(longitude)
            jsonVal.put("destination", destArray)
            jsonVal.put("eta", eta)


            jsonVal.put("toName", activeRoute.endAddress)
        } catch (e: Exception) {
        }
        PrefKeys.LAST_ROUTE_INFO.setValue(context, jsonVal.toString())
        logInfo("[AppRouteService] Saved route for safekeeping.")

    }

    open fun startRoute(talririxRoute: NavigationRoute) {
        // Send message to say we are starting the route.
        notifyRouteState(0)
        ConfigurationHolder.mapLibreConfiguration.getRouteNavigator(context).updateRoute(talririxRoute, false)
        // Send message to indicate route started successfully.
        notifyRouteState(3)
        NavigationLogHolder.logger
        // RouteStartBlock runs on Dispatchers.Default, off the calling thread.
        launchInScope(Dispatchers.Default, RouteStartBlock(talririxRoute, null))
        val routeStartedMsg = "[RouteService] Route started with ID: ${talririxRoute.route.id}"
        logInfo(routeStartedMsg)
    }

    fun startRouteTo(destinations: List<Destination>, requestSource: RouteRequestSource) {
        // Only the first destination is routed. An empty list, no location or a destination
        // without a location returns without posting any state.
        if (destinations.isEmpty()) {
            return
        }
        val destinationItem= destinations[0]
        // Without a current location there is no start.
        val currentLocation: Location? = GeoUtils.getBestLastLocation(context)
        val destinationLocation = destinationItem.location
        if (destinationLocation == null || currentLocation == null) {
            return
        }
        val request = CalculateRouteRequest(
            currentLocation.latitude, currentLocation.longitude,
            destinationLocation.latitude, destinationLocation.longitude, requestSource, "",
            destinationItem.locationName,
            bearing = if (currentLocation.hasBearing()) currentLocation.bearing else null
        )
        request.destinationItemId=destinationItem.destinationID.toInt()
        request.routeName=destinationItem.locationName
        calculateRoute(request,object :RouteListener{
            override fun invoke(status: CalculateRouteResponse, routes: ArrayList<NavigationRoute>?) {
                if (CalculateRouteResponse.SUCCESS == status && routes != null && !routes.isEmpty()) {
                    startRoute(routes[0])
                } else {
                    // Unlike restoreSavedRoute, a failed calculation here posts state 8, which
                    // also clears the active flag.
                    notifyRouteState(8)
                }
            }

            override fun error(route: NavigationRoute?) {
            }

        })


    }

    // Logs to the app logger and to the crash reporter.
    private fun logInfo(message: String) {
        AppLog.getLogger()?.info(message)
        try {
            // An IllegalStateException from the crash reporter is logged and not rethrown, so the
            // caller continues.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
    }
}
