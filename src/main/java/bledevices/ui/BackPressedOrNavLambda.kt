/*
 * Serves two callbacks through one Function1 picked by kind: kind 0 registers a back-press
 * callback and returns a DisposableRemover for it, while every other kind stores the NavItem in
 * the settings view model and then navigates to its key.
 */
package bledevices.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavHostController
import app.settings.navigation.NavItem
import app.settings.navigation.navigateToRouteWithOptions
import settings.SettingsViewModel

class BackPressedOrNavLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
        val dispatcher = first as OnBackPressedDispatcher?
        val callback = second as BackPressedCallback
        // A null dispatcher skips registration, but a remover for the callback is still returned.
        dispatcher?.addCallback(callback)
        DisposableRemover(callback)
    }
        else -> {
        val settingsViewModel = first as SettingsViewModel
        val navController = second as NavHostController
        val item = p1 as NavItem
        settingsViewModel.navigateTo(item)
        navController.navigateToRouteWithOptions(item.key)
        Unit
    }
    }
}
