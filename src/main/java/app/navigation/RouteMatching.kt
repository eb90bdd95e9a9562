package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute

/**
 * Whether this entry is the destination of the given type-safe route object; false for no entry.
 */
fun NavBackStackEntry?.isRoute(route: Any): Boolean = this?.destination?.hasRoute(route::class) == true
