/*
 * Wires the license plate management flow into Compose Navigation as a NavHost with Main as its
 * start destination and an Add destination. LicensePlateManagementNavHost owns a context, a
 * coroutine scope and a nullable plate state. It shows a removal confirmation dialog whenever that
 * state holds a plate. It passes all three into licensePlateManagementNavGraph, which builds the
 * flow handlers once per graph build and hands them to each destination's composable.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import ui.dialogs.FMDialog as AppDialog
import kotlinx.coroutines.launch
import language.stringResourceLocale
import nl.talririx.parking.domain.model.LicensePlate
import rge.tech.usuarios.R

fun NavGraphBuilder.licensePlateManagementNavGraph(
	onNavigationDestinationChanged: (LicensePlateManagementDestinations) -> Unit,
	licensePlateManagementViewModel: LicensePlateManagementViewModel,
	context: Context,
	scope: CoroutineScope,
	licensePlateState: MutableState<LicensePlate?>,
	navController: NavHostController
) {
	// Built when the graph is built, not when Main is composed, so every composition of Main
	// reuses this instance and the plate state it captures.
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

	val finishCallback = NavigateOrShowAction(navController, 0)

	// Used as the finish callback of the Add screen; popping returns to whichever entry sits below
	// it on the back stack.
	val navigateBack: () -> Unit = { navController.popBackStack() }

	// Main slides up when it enters and slides down when popped; pushing another destination
	// slides it out to the left, and returning to it slides it in from the right.
	composable<LicensePlateManagementDestinations.Main>(
		deepLinks = emptyList(),
		enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) },
		exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
		popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) }
	) {
		// The entry is built with the shared handlers and invoked directly with this animated
		// scope, the back stack entry and the current composer.
		LicensePlateNavGraphEntry(
			onNavigationDestinationChanged,
			licensePlateManagementViewModel,
			addPlateFlowHandler,
			deletePlateFlowHandler,
			finishCallback
		).invoke(this, it, currentComposer, 0)
	}

	// Add slides in from the left both when pushed and when returned to, and slides out to the
	// right in both exit cases.
	composable<LicensePlateManagementDestinations.Add>(
		deepLinks = emptyList(),
		enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
		popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
		popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) }
	) {
		LicensePlateManagementScreen(
			onNavigationDestinationChanged,
			navigateBack,
			it
		)
	}
}

/**
 * The main navigation Composable for the license plate management flow
 */
@Composable
fun LicensePlateManagementNavHost(
    modifier: Modifier,
    onNavigationDestinationChanged: (LicensePlateManagementDestinations) -> Unit,
    navController: NavHostController,
    viewModel: LicensePlateManagementViewModel,
) {

    val context = LocalContext.current
    // Remembered across recompositions; coroutines launched from it, including the delete below,
    // are cancelled when this NavHost leaves the composition.
    val scope = rememberCoroutineScope()

    // Composable state to hold the license plate to be deleted
    // If a license plate is set, a confirmation dialog will be shown
    val stateLicensePlate = remember { mutableStateOf<LicensePlate?>(null) }

    // Any non-null value shows the dialog on top of the NavHost; dismiss and close both set the
    // state back to null, which hides the dialog on the next recomposition.
    if (stateLicensePlate.value != null) {
        // Confirm removal of a license plate
        AppDialog(
            title = stringResourceLocale(R.string.title_remove_license_plate),
            description = stringResourceLocale(R.string.description_remove_licenseplate_parking),
            iconRes = R.drawable.icon_request_failed_warning,
            primaryButtonText = stringResourceLocale(R.string.yes_remove),
            showSecondaryButton = true,
            secondaryButtonText = stringResourceLocale(R.string.action_close),
            onDismiss = { stateLicensePlate.value = null },
            onPrimaryAction = {
                scope.launch {
                    // Runs in the remembered scope so the click callback returns at once; the
                    // dialog stays up until something sets the state to null.
                    DeleteStateLicensePlateCoroutine(stateLicensePlate, viewModel)
                }
            },
            onSecondaryAction = { stateLicensePlate.value = null },
        )
    }

    // The builder receives the same state instance the dialog watches, so the graph's handlers get
    // the very value this dialog reacts to.
    NavHost(
        navController = navController,
        startDestination = LicensePlateManagementDestinations.Main,
        modifier = modifier,
        builder = { licensePlateManagementNavGraph(onNavigationDestinationChanged, viewModel, context, scope, stateLicensePlate, navController) },
    )
}
