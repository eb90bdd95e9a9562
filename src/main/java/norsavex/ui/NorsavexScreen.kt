/*
 * Hosts the Norsavex flow in a scaffold whose top bar and navigation host share one
 * NavHostController created here. The current back stack entry drives the title, the onboarding
 * loading flag and back handling. Each route change re-registers a system back callback that calls
 * handleBackNavigation, the same routine the top bar action uses. On first composition in editing
 * mode the screen jumps straight to payment method editing. An error dialog shows whichever
 * activation or license plate error is set. handleBackNavigation sends a fixed set of routes to
 * Home, closes the flow on Home, and otherwise pops the stack.
 */
package norsavex.ui

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.compose.defaults.DefaultFMXScaffold
import ui.dialogs.ParkingErrorDialog
import app.feature.payment.PaymentMethodViewModel
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.navigation.isRoute
import app.norsavex.ui.NorsavexViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.util3.findActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import rge.tech.usuarios.R

@Composable
fun NorsavexScreen(
    modifier: Modifier,
    norsavexViewModel: NorsavexViewModel,
    activate4411ViewModel: ActivationViewModel,
    paymentMethod4411ViewModel: PaymentMethodViewModel,
    licensePlate4411ViewModel: LicensePlateViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    renew: Boolean,
    isEditing: Boolean,
    onClose: () -> Unit
) {
    val navController = rememberNavController()
    val current = navController.currentBackStackEntryAsState()
    val norsavexCompatible by norsavexViewModel.norsavexActiveFlow.collectAsState()
    // Recomputed whenever the back stack entry changes. The first matching route wins, and any
    // route not listed, Home included, gets R.string.tol.
    val title by remember(current.value) {
        mutableIntStateOf(
            when {
                current.value.isRoute(NorsavexNavigationScreens.History) -> R.string.norsavex_home_history
                current.value.isRoute(NorsavexNavigationScreens.SelectLicensePlate) -> R.string.license_plates_common
                current.value.isRoute(NorsavexNavigationScreens.AddLicensePlate) -> R.string.add_license_plate_action
                current.value.isRoute(NorsavexNavigationScreens.SelectedPaymentMethod) -> R.string.common_payment_method
                current.value.isRoute(NorsavexNavigationScreens.PaymentMethod) -> R.string.payment_method_edit
                else -> R.string.tol
            }
        )
    }
    // Read directly rather than observed, so it is refreshed only when a change of the current
    // entry recomposes this function.
    val previous = navController.previousBackStackEntry
    val loading = current.value.isRoute(NorsavexNavigationScreens.Onboarding)
    val context = LocalContext.current
    val activationException by activate4411ViewModel.errorFlow.collectAsState()
    val parking4411Error by licensePlate4411ViewModel.error.collectAsState()

    // Set during every composition, so the view model's loading flag is true exactly while
    // Onboarding is the current route.
    norsavexViewModel.loadingFlow.value = loading

    // The activity is looked up once. If the host is not a NorsavexActivity this is null, no back
    // callback is registered, and system back is not routed through handleBackNavigation.
    val baseActivity = remember {
        context.findActivity() as? NorsavexActivity
    }
    val activityOnBackPressedDispatcher = baseActivity?.onBackPressedDispatcher
    var preventShowPrivacyDialog: Boolean by rememberSaveable { mutableStateOf(false) }

    // Remembered once. It reads the route through the State object at call time, so the same
    // lambda stays correct after navigation.
    val onBackNavigation = remember {
        { handleBackNavigation(navController, onClose, current) }
    }

    // Keyed on the current entry, so each navigation removes the old callback and adds a fresh
    // one. The dispatcher tries the most recently added enabled callback first, which puts this
    // one ahead of callbacks added earlier.
    DisposableEffect(current.value) {
        val backNavigationCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackNavigation()
            }
        }
        activityOnBackPressedDispatcher?.addCallback(backNavigationCallback)

        onDispose {
            backNavigationCallback.remove()
        }
    }

    // This runs once when NorsavexScreen enters composition. The flag blocks a repeat after
    // recreation.
    LaunchedEffect(Unit) {
        if (isEditing && !preventShowPrivacyDialog) {
            preventShowPrivacyDialog = true
            // Editing is started on the view model before the PaymentMethod route is opened.
            paymentMethod4411ViewModel.startEditing()
            navController.navigate(NorsavexNavigationScreens.PaymentMethod)
        }
    }

    // The activation error wins when both are set. The license plate error is shown only while the
    // activation error is null.
    val parkingError = activationException ?: parking4411Error

    // Dismissing clears both errors, so a license plate error hidden behind an activation error
    // does not pop up right afterwards.
    ParkingErrorDialog(
        onDismiss = {
            activate4411ViewModel.clearError()
            licensePlate4411ViewModel.clearError()
        },
        onEditPaymentMethod = {
            confirmationDialogViewModel.onParkingErrorConfirmed(
                context,
                parkingError,
                activate4411ViewModel,
                paymentMethod4411ViewModel,
                licensePlate4411ViewModel,
                navController
            )
        },
        error = parkingError
    )

    // Toolbar back and system back both go through handleBackNavigation, so they follow the same
    // route rules.
    DefaultFMXScaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        topBar = {
            NorsavexScreenContent(
                tabIndexState = title, uiState = current, navController = navController,
                isDarkTheme = renew,
                backStackEntry = previous,
                onAction = { handleBackNavigation(navController, onClose, current) }
            )
        },
        content = {
            NorsavexNavHostContent(
                context = context,
                navController = navController,
                activate4411ViewModel = activate4411ViewModel,
                licensePlate4411ViewModel = licensePlate4411ViewModel,
                paymentMethod4411ViewModel = paymentMethod4411ViewModel,
                norsavexViewModel = norsavexViewModel,
                onClose = onClose,
                confirmationDialogViewModel = confirmationDialogViewModel
            )
        }
    )
}

/**
 * For the listed routes this calls navigate rather than popping, so with default options Home is
 * pushed as a new back stack entry on top of the existing ones.
 */
fun handleBackNavigation(
    navController: NavHostController,
    onClose: () -> Unit,
    current: State<NavBackStackEntry?>
) {
    when {
        current.value.isRoute(NorsavexNavigationScreens.ActivateComplete) -> navController.navigate(NorsavexNavigationScreens.Home)

        current.value.isRoute(NorsavexNavigationScreens.SelectLicensePlate) -> navController.navigate(NorsavexNavigationScreens.Home)

        current.value.isRoute(NorsavexNavigationScreens.ActivateSelectedPaymentMethod) -> navController.navigate(NorsavexNavigationScreens.Home)

        current.value.isRoute(NorsavexNavigationScreens.SelectedPaymentMethod) -> navController.navigate(NorsavexNavigationScreens.Home)

        current.value.isRoute(NorsavexNavigationScreens.History) -> navController.navigate(NorsavexNavigationScreens.Home)

        // Back on Home leaves the whole flow through onClose.
        current.value.isRoute(NorsavexNavigationScreens.Home) -> onClose()

        else -> if (!navController.navigateUp()) {
            onClose()
        }
    }
}
