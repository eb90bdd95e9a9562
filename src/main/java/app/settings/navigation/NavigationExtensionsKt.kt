@file:JvmName("NavigationExtensionsKt")

package app.settings.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * launchSingleTop stops a repeated tap on the current route from stacking a duplicate entry.
 */
fun NavController.navigateToRoute(route: String) {
    navigate(route) { launchSingleTop = true }
}

fun NavHostController.navigateToRouteWithOptions(route: String) {
    navigate(route = route) {
        launchSingleTop = true
        // Brings back state that was saved for this route when it was popped earlier.
        restoreState = true
    }
}

/** The same navigation for the callers that pass the controller as the first argument (the Java static form). */
@JvmName("navigateToRouteWithOptionsOf")
fun navigateToRouteWithOptions(navController: NavHostController, route: String) = navController.navigateToRouteWithOptions(route)
