/*
 * Builds composable content lambdas and a progress callback that other code hosts. The parking
 * sheet lambda reads the main view model's state and the sheet view model's flows. Only while the
 * main state is PARKING does it work out a start destination, show a status area driven by the
 * notification controller, and host a NavHost. The fragment's nav controller, the start
 * destination state and the error state are shared with the nav graph and the fragment callbacks.
 * A non-null error, set by any of these, shows a dialog whether or not parking is active.
 */
package composables.texts

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ui.dialogs.ParkingErrorDialog
import app.insets.WindowInsetsHolder
import app.log2.AppLog
import map.AddPaymentMethodToast
import map.FloatingOffsetLambda
import map.MapFragment
import map.parkingNavGraph
import theme3.FMXTheme
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.navigation.ParkingDestinations
import app.topnotification.ParkingNotificationController
import app.parking.notification.ParkingTopNotification
import app.parking.ui.ParkingBottomSheetViewModel
import app.dialog6.ElbeNiaBackgroundDownloadDialog as ProgressAnimation
import systembars.rememberSystemBarsController as rememberSystemBars
import app.core.coroutines.dpToPixels
import app.databinding.ElbeNiaDownloadBinding

// Content of the default text field: the optional slot is laid out in a centered column.
internal fun defaultTextFieldContent(content: (@Composable ColumnScope.() -> Unit)?): @Composable () -> Unit = {
    if (content != null) {
        // When the slot is null the returned lambda emits nothing at all.
        Column(verticalArrangement = Arrangement.Center) {
            content()
        }
    }
}

/**
 * Each call posts a fresh runnable to the progress bar, so the update runs on the view's message
 * queue and not on the caller's thread.
 */
internal fun progressUpdater(binding: ElbeNiaDownloadBinding): (Float, Float) -> Unit = { first, second ->
    val view = binding.progressBar
    view.post(ProgressAnimation.ProgressAnimationRunnable(view, first, second))
}

// Content of the parking bottom sheet hosted by the map fragment.
internal fun parkingBottomSheetContent(fragment: MapFragment): @Composable () -> Unit = {
    val context = LocalContext.current
    val mainState = fragment.mainViewModel.state.collectAsStateWithLifecycle()
    val viewModel = hiltViewModel<ParkingBottomSheetViewModel>()
    val sheetState = viewModel.sheetState.collectAsStateWithLifecycle()
    val destination = viewModel.startDestination.collectAsStateWithLifecycle()
    fragment.parkingComposeNavController = rememberNavController()
    val parkingError = remember { mutableStateOf<ParkingException?>(null) }
    val paymentDestination: ParkingDestinations? =
        if (destination.value is ParkingDestinations.PaymentMethodManagement) destination.value else null

    if (mainState.value is MainViewModel.State.PARKING) {
        // The start destination always carries the entry source of the current parking state.
        val startDestination = remember(destination.value) {
            // A Main destination is copied with the current entry source. A
            // PaymentMethodManagement destination is replaced by Main, so the sheet never starts
            // on that screen. It reaches the fragment through paymentDestination instead. Any
            // other destination passes through unchanged.
            var value = destination.value
            if (value is ParkingDestinations.Main) {
                value = value.copy((mainState.value as MainViewModel.State.PARKING).entrySource)
            } else if (value is ParkingDestinations.PaymentMethodManagement) {
                // The cast holds because this remember block sits inside the PARKING check.
                val entrySource = (mainState.value as MainViewModel.State.PARKING).entrySource
                value = ParkingDestinations.Main(entrySource)
            }
            // Wrapped in mutable state so the nav graph and the destination effect can replace it.
            // The remember key resets it whenever the view model's destination changes.
            mutableStateOf(value)
        }
        // Back is taken only when there is an entry to return to. At the root of the sheet's
        // graph, back falls through to other handlers.
        BackHandler(enabled = fragment.parkingComposeNavController.previousBackStackEntry != null) {
            fragment.parkingComposeNavController.popBackStack()
        }
        val notificationStatus = ParkingNotificationController.creator.getInstance(context).scope
            .collectAsStateWithLifecycle()
        // Keyed on the payment return's destination, which the sheet's view model hands on after the
        // branch is first composed: it runs again when that destination arrives.
        LaunchedEffect(paymentDestination) {
            fragment.onParkingSheetStarted(paymentDestination, context, notificationStatus)
        }
        Box {
            // The offset lambda is remembered, so one instance lasts as long as this column stays
            // in composition.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .offset(remember { FloatingOffsetLambda() })
            ) {
                // The three parking states show the top notification under a status bar spacer.
                // NoneState shows only the payment toast.
                when (val status = notificationStatus.value) {
                    is ParkingNotificationController.NotificationState.ActiveParking, ParkingNotificationController.NotificationState.StartParkingState,
                    is ParkingNotificationController.NotificationState.StoppedSessionState -> {
                        // A status bar height of zero or less is treated as unknown, and a fixed
                        // 24 dp is used instead.
                        val statusBarHeight = WindowInsetsHolder.statusBarHeight
                        // The stored height is used directly as dp, so a height of 48 gives a
                        // 48.dp spacer.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height((if (statusBarHeight <= 0) 24 else statusBarHeight).dp)
                                .background(FMXTheme.colors.background.primary.color)
                        )
                        val systemBars = rememberSystemBars()
                        // SideEffect runs after every successful composition, so light icons are
                        // reapplied each time this branch recomposes.
                        SideEffect {
                            systemBars.setDarkStatusBarIcons(false)
                        }
                        ParkingTopNotification(Modifier, status)
                    }
                    ParkingNotificationController.NotificationState.NoneState
                    -> {
                        // Marking a traversal group makes accessibility services read the toast's
                        // contents together before moving on.
                        Column(modifier = Modifier.semantics { isTraversalGroup = true }) {
                            val systemBars = rememberSystemBars()
                            // Dark icons here, light icons in the other branch: whichever branch
                            // is composed sets the icons last.
                            SideEffect {
                                systemBars.setDarkStatusBarIcons(true)
                            }
                            // The toast shows while no payment method exists, until it is
                            // swiped away. The negative height makes it slide in and out from above.
                            AnimatedVisibility(
                                visible = !sheetState.value.mainState.hasPaymentMethod &&
                                    !sheetState.value.mainState.hasDismissedPaymentMethodToast,
                                enter = slideInVertically { -it },
                                exit = slideOutVertically { -it },
                                label = "AddPaymentMethodToast visibility",
                            ) {
                                AddPaymentMethodToast(fragment, viewModel, sheetState)
                            }
                        }
                    }
                }
            }
        }
        // The host uses the controller assigned above and is rebuilt with a new start when
        // startDestination.value changes.
        NavHost(
            navController = fragment.parkingComposeNavController,
            startDestination = startDestination.value,
        ) {
            // The graph receives parkingError and startDestination, so its screens can raise the
            // dialog below and change where the sheet starts.
            parkingNavGraph(fragment, context, viewModel, parkingError, startDestination)
        }
        LaunchedEffect(startDestination.value) {
            // The state holder, not its value, is passed, so the fragment can write a new
            // destination back into it.
            fragment.onParkingDestinationChanged(startDestination, context)
        }
    }

    if (parkingError.value != null) {
        // The error is logged on every composition in which it is still set, not only the first.
        val error = parkingError.value
        AppLog.log(
            "PARKING",
            """Showing error dialog for exception: ${error?.javaClass?.simpleName}
                            | ${error?.message}
                            | ${error?.stackTraceToString()}
                        """.trimMargin()
        )
        // Dismissing sets the error back to null, which removes the dialog on the next
        // composition.
        ParkingErrorDialog(Modifier, { parkingError.value = null }, parkingError.value)
    }
}
