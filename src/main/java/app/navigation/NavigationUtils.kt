package app.navigation

import android.content.Context
import app.eventbus.EventBus
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.models.LegStep
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Starts turn-by-turn guidance along the route.
 */
fun launchNavigation(navigation: MapLibreNavigation, context: Context, route: DirectionsRoute) {
    navigation.startNavigation(route)
}

/**
 * The steps after the current one: the rest of the current leg, then every step of the later legs.
 */
fun remainingSteps(routeProgress: RouteProgress): List<LegStep> {
    val legs = routeProgress.directionsRoute().legs().orEmpty()
    val legIndex = routeProgress.legIndex()
    val currentLegSteps = legs.getOrNull(legIndex)?.steps().orEmpty()
    return currentLegSteps.drop(routeProgress.currentLegProgress().stepIndex() + 1) +
        legs.drop(legIndex + 1).flatMap { it.steps().orEmpty() }
}

/**
 * Directions responses fetched while navigating (faster-route checks); the navigation manager
 * refreshes the active route's duration from them.
 */
object DirectionsUpdates {
    private val bus = EventBus<DirectionsResponse>("DirectionsUpdates", 0)

    @JvmStatic
    fun getInstance(): EventBus<DirectionsResponse> = bus
}

/**
 * Receives a directions response that was not taken as a faster route.
 */
fun interface RouteEtaHandler {
    fun invoke(response: DirectionsResponse)
}

/**
 * Plain decimal notation with a dot and at most six decimals (about 0.1 m of a coordinate), never
 * an exponent: 4.9 gives "4.9", 52.3702157 gives "52.370216".
 */
fun Number.generalNumberFormat(): String =
    DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(this)
