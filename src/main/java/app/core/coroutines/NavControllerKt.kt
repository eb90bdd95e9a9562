@file:JvmName("NavControllerKt")
package app.core.coroutines

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import rge.tech.usuarios.R
import app.log2.AppLog

/**
 * Copies pop-up and single-top settings from the current destination's action. An animation of -1
 * means unset and is replaced by the matching slide animation. If the current destination has no
 * such action, the options are empty and have no animations.
 */
fun NavController.navOptionsForAction(actionId: Int): NavOptions {
    val builder = NavOptions.Builder()
    currentDestination?.getAction(actionId)?.navOptions?.also { navOptions ->
        builder.setPopUpTo(destinationId = navOptions.popUpToId, inclusive = navOptions.isPopUpToInclusive())
        builder.setLaunchSingleTop(navOptions.shouldLaunchSingleTop())
        builder.setEnterAnim(navOptions.enterAnim.takeUnless { it == -1 } ?: R.anim.fragment_slide_in_from_right)
        builder.setExitAnim(navOptions.exitAnim.takeUnless { it == -1 } ?: R.anim.fragment_slide_out_to_left)
        builder.setPopEnterAnim(navOptions.popEnterAnim.takeUnless { it == -1 } ?: R.anim.fragment_slide_in_from_left)
        builder.setPopExitAnim(navOptions.popExitAnim.takeUnless { it == -1 } ?: R.anim.fragment_slide_out_to_right)
    }
    return builder.build()
}

/**
 * Tries to navigate.
 * Also logs any error if the navigation has failed.
 */
fun NavController.navigateSafely(actionId: Int, args: Bundle?) {
    // An action or destination not reachable from the current destination raises
    // IllegalArgumentException, which is logged instead of crashing. Other exceptions still
    // propagate.
    try {
        navigate(actionId, args)
    } catch (e: IllegalArgumentException) {
        AppLog.logError("Exception while navigating NavController: $e")
    }
}

/**
 * Tries to navigate.
 * Also logs any error if the navigation has failed.
 */
fun NavController.navigateSafely(
    directions: NavDirections
) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        AppLog.logError("Exception while navigating NavController: $e")
    }
}

/**
 * Tries to navigate.
 * Also logs any error if the navigation has failed.
 */
fun <T : Any> NavController.navigateSafelyToRoute(route: T, options: NavOptions? = null) {
    try {
        AppLog.debugTagged("navigate", "Navigating from $currentBackStackEntry to $route")
        navigate(route, options)
    } catch (e: IllegalArgumentException) {
        AppLog.logError("Exception while navigating NavController: $e")
    }
}

/**
 * Tries to navigate using the animations of the action, falling back to slide animations.
 * Also logs any error if the navigation has failed.
 */
fun NavController.navigateSafelyWithAnimation(directions: NavDirections) {
    try {
        // The options must be read before navigating, because the current destination changes
        // afterwards.
        val navOptions = navOptionsForAction(directions.actionId)
        navigate(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        AppLog.logError("Exception while navigating NavController: $e")
    }
}

/**
 * [navigateSafelyToRoute] under the name its Java callers use: `NavControllerKt.navigate(controller, route, options)`.
 */
@JvmName("navigate")
fun <T : Any> NavController.navigateToRouteSafely(route: T, options: NavOptions?) = navigateSafelyToRoute(route, options)
