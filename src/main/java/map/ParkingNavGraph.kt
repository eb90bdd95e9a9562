/*
 * Registers the parking sheet's destinations on a navigation graph, each one composing its own
 * sheet around the fragment's parking nav controller and the view models it is given. Main builds
 * its content object once and hands it the camera mover, the parking pin overlay and the reset
 * action. Details collects its view model's flows and starts a session: success returns to a fresh
 * Main, failure lands in parkingError. Most other destinations close by popping the back stack.
 * Every destination reads parkingComposeNavController, a lateinit property, so it must be set
 * before they compose.
 */
package map

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.parking.ui.LinkAccountBottomSheet
import app.parking.ui.ParkingBottomSheetViewModel
import app.parking.ui.ParkingDetailsRoute
import app.parking.ui.ParkingDetailsViewModel
import app.parking.ui.ParkingHistoryBottomSheet
import app.parking.ui.ParkingLinkNavigator
import app.parking.ui.ParkingNavGraphContent
import app.parking.ui.ParkingOnboardingAnalyticsEffect
import app.parking.ui.ParkingOnboardingBottomSheet
import app.parking.ui.PaymentMethodManagementRoute
import app.parking.ui.SettingsClickAction
import app.parking.ui.SheetDetent
import app.ui.licenseplate.bottomSheet as LicensePlateManagementBottomSheet
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import nl.talririx.parking.domain.navigation.ParkingEntrySourceType

/**
 * The parking screen's destinations over the map ([fragment]'s parking NavHost): the parking sheet
 * (Main), its onboarding, a zone's details, linking a 4411 account, the licence plates, the payment
 * methods and the session history. A failed session start is shown through [parkingError].
 */
fun NavGraphBuilder.parkingNavGraph(
    fragment: MapFragment,
    context: Context,
    viewModel: ParkingBottomSheetViewModel,
    parkingError: MutableState<ParkingException?>,
    startDestination: MutableState<ParkingDestinations>,
) {
    // The type map lets the Main route carry a ParkingEntrySource argument, as the
    // Main(ParkingEntrySource.Default) built after a session start does.
    composable<ParkingDestinations.Main>(
        typeMap = mapOf(typeOf<ParkingEntrySource>() to ParkingEntrySourceType),
    ) { entry ->
        val content = remember(fragment, viewModel) {
            // Remembered on fragment and viewModel, so the content and its helpers are built once
            // for that pair and not on every recomposition. Reading reportsController.value builds
            // the parking pin overlay on its first use.
            ParkingNavGraphContent(
                viewModel,
                fragment.mainViewModel,
                context,
                CameraAnimationRef(fragment),
                fragment.reportsController.value,
                fragment.parkingComposeNavController,
                ParkingResetAction(fragment),
            )
        }
        // The content runs with this destination's composable scope as its receiver and the back
        // stack entry as its argument.
        content(this, entry)
    }

    composable<ParkingDestinations.Onboarding> {
        val navController = fragment.parkingComposeNavController
        // Keyed on Unit, the analytics effect runs once each time this destination enters
        // composition.
        LaunchedEffect(Unit, ParkingOnboardingAnalyticsEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
        val drawerOpen by fragment.mainViewModel.drawerOpen.collectAsStateWithLifecycle()
        // The sheet starts expanded, and its Expanded detent is sized to the content's height.
        val sheetState = rememberSheetController(
            rememberSheetState(SheetDetent.Expanded, { at(SheetDetent.Expanded, contentHeight) }),
        )
        // Remembered, so the close lambda below reuses one reset action across recompositions.
        val resetAction = remember(fragment) { ParkingResetAction(fragment) }
        val linkNavigator = remember(context, navController) { ParkingLinkNavigator(context, navController) }
        ParkingOnboardingBottomSheet(
            Modifier,
            navController,
            drawerOpen,
            { resetAction() },
            { linkNavigator.invoke() },
            sheetState,
        )
    }

    composable<ParkingDestinations.Details> { entry ->
        val navController = fragment.parkingComposeNavController
        val view = LocalView.current
        val coroutineScope = rememberCoroutineScope()
        // In a navigation destination, hiltViewModel scopes the view model to this back stack
        // entry, so each visit to Details has its own location, tariff and state flows.
        val detailsViewModel: ParkingDetailsViewModel = hiltViewModel()
        val location by detailsViewModel.locationFlow.collectAsStateWithLifecycle()
        val tariffs by detailsViewModel.tariffFlow.collectAsStateWithLifecycle()
        val parkingState by detailsViewModel.parkingStateFlow.collectAsStateWithLifecycle()
        val licensePlate by detailsViewModel.licensePlateFlow.collectAsStateWithLifecycle()
        val hasPaymentMethod by detailsViewModel.hasPaymentFlow.collectAsStateWithLifecycle()
        // The session start button gives haptic feedback first. If the location has not loaded yet
        // and is still null, nothing more happens.
        ParkingDetailsRoute(
            state = parkingState,
            // The zone code leads back to the sheet's search.
            onZoneCodeClicked = { navController.popBackStack() },
            onDismiss = { navController.popBackStack() },
            onSessionStart = {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val startLocation = location ?: return@ParkingDetailsRoute
                coroutineScope.launch {
                    // startSession returns a Result. The call runs in the composition's scope, so
                    // it is cancelled if Details leaves composition before it finishes.
                    detailsViewModel.startSession(context, startLocation)
                        .onSuccess {
                            // A new Main with the Default entry source replaces the old Main.
                            // Removing the old Main and everything above it leaves one Main on the
                            // stack.
                            navController.navigate(ParkingDestinations.Main(ParkingEntrySource.Default)) {
                                popUpTo<ParkingDestinations.Main> { inclusive = true }
                            }
                        }
                        .onFailure { error -> parkingError.value = error as? ParkingException }
                }
            },
            onPaymentMethodClicked = { navController.navigate(ParkingDestinations.PaymentMethodManagement) },
            onLicensePlatesClicked = { navController.navigate(ParkingDestinations.LicensePlateManagement) },
            route = entry.toRoute<ParkingDestinations.Details>(),
            parking4411Location = location,
            parking4411TariffLocation = tariffs,
            currentLicensePlate = licensePlate,
            hasParkingSession = hasPaymentMethod,
        )
    }

    composable<ParkingDestinations.Link> {
        val navController = fragment.parkingComposeNavController
        LinkAccountBottomSheet(
            Modifier,
            { navController.popBackStack() },
            remember(navController) { SettingsClickAction(navController, SettingsClickAction.GO_BACK) },
            ParkingDestinations.Link.startDestination,
        )
    }

    composable<ParkingDestinations.LicensePlateManagement> {
        val navController = fragment.parkingComposeNavController
        LicensePlateManagementBottomSheet({ navController.popBackStack() }, Modifier)
    }

    // Unlike the other destinations, this content is built when the graph is built, so the nav
    // controller must already be set when parkingNavGraph runs.
    composable<ParkingDestinations.PaymentMethodManagement>(
        content = PaymentMethodManagementRoute(fragment.parkingComposeNavController),
    )

    // The history sheet closes by popping back to whatever opened it.
    composable<ParkingDestinations.History> {
        val navController = fragment.parkingComposeNavController
        ParkingHistoryBottomSheet(onDismiss = { navController.popBackStack() })
    }
}
