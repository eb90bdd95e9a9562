package app.licenseplate

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.feature.payment.LicensePlateManagementViewModel
import kotlinx.coroutines.CoroutineScope
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations

fun NavGraphBuilder.licensePlateManagementNavGraph(
	onNavigationDestinationChanged: (LicensePlateManagementDestinations) -> Unit,
	licensePlateManagementViewModel: LicensePlateManagementViewModel,
	context: Context,
	scope: CoroutineScope,
	licensePlateState: MutableState<Boolean?>,
	navController: NavHostController
) {
	// Built when the graph is built, outside any destination's composition, so every Main entry
	// shares these handlers.
	val addPlateFlowHandler = NorsavexPlateHandler(
		context,
		scope,
		licensePlateState,
		licensePlateManagementViewModel
	)

	val deletePlateFlowHandler = PlateDeleteHandler(
		scope,
		licensePlateManagementViewModel
	)

	val finishCallback = FinishManagementCallback(navController)

	// Passed to Add as onFinish, so finishing Add pops it off the back stack.
	val navigateBack: () -> Unit = { navController.popBackStack() }

	// Main slides up on first entry and down when popped; navigating forward from it slides left.
	composable<LicensePlateManagementDestinations.Main>(
		deepLinks = emptyList(),
		enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) },
		exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
		popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) }
	) {
		LicensePlateNavGraphEntry(
			onNavigationDestinationChanged,
			licensePlateManagementViewModel,
			addPlateFlowHandler,
			deletePlateFlowHandler,
			finishCallback
		)
	}

	// Add uses the same horizontal slides when pushed and when popped.
	composable<LicensePlateManagementDestinations.Add>(
		deepLinks = emptyList(),
		enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
		popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) }
	) {
		// The back stack entry lets the screen decode the Add route itself.
		LicensePlateManagementScreen(
			onNavigationDestinationChanged,
			navigateBack,
			it
		)
	}
}
