/*
 * Registers the parking details destination in a navigation graph and connects it to its view
 * model, the map controller, analytics and navigation. On entry, the destination collects the view
 * model's flows into Compose state, subscribes to errors, fetches details and switches the map
 * into parking mode. Each disposable effect undoes its own setup when the destination leaves
 * composition. User actions from ParkingDetailsRoute become lambdas that navigate, record
 * analytics or start a session in a coroutine tied to this composition. Errors from the
 * subscription and from a failed session start both land in one errorState.
 */
package app.parking.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.parking.Analytics
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.navigation.ParkingDestinations
import app.map.MapController
import map.DialogController
import map.LocationUpdateListener
import map.TripEvents

// Navigation options that pop the back stack up to the link destination
internal val popUpToLinkOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(ParkingDestinations.Link) { inclusive = true }
}

/**
 * The parameters are captured by the destination's lambdas. The same locationUpdateListener object
 * is registered on entry and unregistered on leave, so it has to stay the same instance across
 * both steps.
 */
fun NavGraphBuilder.parkingGraph(
    navController: NavHostController,
    navigator: ParkingBottomSheetViewModel,
    locationProvider: MapController,
    tripEvents: TripEvents,
    dialogController: DialogController,
    context: Context,
    textState: androidx.compose.foundation.text.input.internal.r_2,
    analytics: Analytics,
    locationUpdateListener: LocationUpdateListener,
) {
    composable<ParkingDestinations.Details> { backStackEntry ->
        val view = LocalView.current
        // Set on every recomposition, so the performHapticFeedback call in onSessionStart can take
        // effect.
        view.isHapticFeedbackEnabled = true
        // This scope is cancelled when the destination leaves composition, and a startSession
        // still running at that moment is cancelled with it.
        val coroutineScope = rememberCoroutineScope()


        // 1. Initialize ViewModel
        val viewModel: ParkingDetailsViewModel =
            hiltViewModel()

        // 2. Collect State
        val locationState =
            viewModel.locationFlow.collectAsStateWithLifecycle()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
        // value below is therefore the latest one emitted while the screen was visible.
        val tariffState = viewModel.tariffFlow.collectAsStateWithLifecycle()
        val parkingState =
            viewModel.parkingStateFlow.collectAsStateWithLifecycle()
        val licensePlateState =
            viewModel.licensePlateFlow.collectAsStateWithLifecycle()
        val hasPaymentState =
            viewModel.hasPaymentFlow.collectAsStateWithLifecycle()

        // State to track error responses
        val errorState = remember { mutableStateOf<ParkingException?>(null) }

        // Decodes the typed Details route arguments stored in this back stack entry, and passes
        // them on as dataModel.
        val detailsRoute =
            backStackEntry.toRoute<ParkingDestinations.Details>()

        // Collect errors from ViewModel
        DisposableEffect(viewModel) {
            // Keyed on the view model, so a new error does not restart this block and stays in
            // errorState.
            errorState.value = null
            // Entry also clears the shared text input, so text left in it from an earlier visit
            // does not carry over.
            textState.text.clear()
            val errorReceiver = ParkingDetailsErrorSubscriber { exception ->
                errorState.value = exception
            }

            // The same errorReceiver instance is kept for the unsubscribe call in onDispose.
            viewModel.subscribeToErrors(errorReceiver)

            // Runs on leave, so the receiver is removed when this destination is left.
            onDispose {
                viewModel.unsubscribeFromErrors(errorReceiver)
            }
        }

        // The constant key makes the fetch run once each time the destination enters composition,
        // not on every recomposition.
        LaunchedEffect(null) {
            viewModel.fetchDetails()
        }

        SideEffect {
            // SideEffect runs after every successful recomposition, so a refresh is emitted
            // whenever any collected state changes and the screen redraws.
            tripEvents.emitRefresh()
        }


        DisposableEffect(Unit) {
            // On enter
            locationProvider.showParkingSignsOnMap(true)

            // Forces location updates for the time this destination is shown and passes
            // ParkingSessionService as the service class. On leave, trackUserLocation takes over
            // again.
            locationProvider.forceStartLocationUpdates(
                "ParkingTrip", 2,
                ParkingSessionService::class.java
            )
            // also sets the analytics on the listener and returns the same listener, so it already
            // holds analytics when it is registered.
            locationProvider.registerListener(
                locationUpdateListener.also { it.locationUpdateAnalytics = analytics })
            analytics.observe(navController)

            // On leave
            onDispose {
                // Mirrors the enter steps: hides parking signs, restores tracking, removes the
                // listener and stops analytics.
                locationProvider.showParkingSignsOnMap(false)
                locationProvider.trackUserLocation()
                locationProvider.unregisterListener(locationUpdateListener)
                analytics.stop()
            }
        }


        // NAVIGATION LOGIC
        val popToLink: () -> Unit = {
            navigator.onLinkParking(navController)
            analytics.trackMenuItemView(4411)
        }

        // Navigates to Main and clears the back stack up to Root. It then reports the same menu
        // item view as popToLink.
        val popToMain: () -> Unit = {
            navController.navigateAndClearBackstack(
                destination = ParkingDestinations.Main(),
                popUpToRoute = ParkingDestinations.Root
            )

            analytics.trackMenuItemView(4411)
        }

        // The haptic click fires right away. The session start then runs in the composition's
        // coroutine and reads the location as it is at launch time, and any failure is stored in
        // errorState.
        val onSessionStart: () -> Unit = {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            coroutineScope.launch {
                viewModel.startSession(
                    context = context,
                    location = locationState.value,
                    dialogController = dialogController,
                    onError = { exception -> errorState.value = exception },
                )
            }
        }

        // Pushes the receipt screen on top of this one, so going back returns here.
        val popToHistory: () -> Unit = {
            navController.navigate(route = Events.ParkingReceipt)
        }

        // UI RENDERING
        ParkingDetailsRoute(
            null,
            parkingState = parkingState.value,
            onContentClick = popToLink,
            onBackClick = popToMain,
            onActionClick = onSessionStart,
            onHistoryClick = popToHistory,
            onPaymentClick = { navController.navigate(route = Settings.PaymentMethods) },
            dataModel = detailsRoute,
            location = locationState.value,
            tariffLocation = tariffState.value,
            licensePlate = licensePlateState.value,
            hasDefaultPaymentMethod = hasPaymentState.value,
        )
    }
}
