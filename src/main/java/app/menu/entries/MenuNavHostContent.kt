/*
 * Composable content for the About route: it obtains two Hilt view models, a nav controller, a
 * report overlay and a close callback, and passes them all to AboutScreen.
 */
package app.menu.entries

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation3.runtime.NavBackStack
import app.about.AboutScreen
import app.about.AboutViewModel
import app.about.AboutHomeViewModel
import app.navigation.routes.AboutRoute
import norsavex.navigation.NorsavexDispatchAction

class MenuNavHostContent(private val backStack: NavBackStack) : Function3<AboutRoute, Composer, Int, Unit> {
	@Composable
	override fun invoke(route: AboutRoute, p1: Composer, changed: Int) {
		val boosterViewModel = hiltViewModel<AboutHomeViewModel>()
		val viewModel = hiltViewModel<AboutViewModel>()

		val activity = LocalActivity.current
		val locationProvider = rememberNavController()
		// The overlay and close action are remembered, keyed on what they capture, so they are
		// rebuilt only when the view model, activity or back stack changes. rememberNavController
		// likewise keeps one controller across recompositions.
		val reportOverlay = remember(viewModel,activity) { BaseReportOverlay(viewModel,activity) }
		val closeAction = remember(backStack) { NorsavexDispatchAction(backStack, 1) }
		AboutScreen(
			profileViewModel = boosterViewModel,
			viewModel = viewModel,
			navController = locationProvider,
			reportOverlay = reportOverlay,
			onCloseClicked = closeAction
		)
	}
}
