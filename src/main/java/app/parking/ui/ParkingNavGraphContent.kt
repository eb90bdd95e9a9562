/*
 * Composes the main parking destination by collecting sheet, loading, initialization and
 * pending-action state from the two view models. It builds the sheet state and controller, starts
 * effects keyed on those states, and passes everything to ParkingBottomSheet along with remembered
 * callbacks. Two remembered flags, shouldShowSheet and hasInitialized, are handed to the sheet
 * initializer, the value-change handler and the effects and actions that drive the controller.
 * Those holders therefore see the same values.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.parking.ParkingPinOverlay
import map.CameraAnimationRef
import map.ParkingResetAction
import app.ui.keyboard.isKeyboardVisible
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import app.parking.ui.SheetHeight as ParkingSheetValue
import app.settings5.getNavigationBarHeight
import app.ui.util.isAccountAvailable
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.parking.domain.navigation.ParkingDestinations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util3.openInvoices

internal class ParkingNavGraphContent(
    private val bottomSheetViewModel: ParkingBottomSheetViewModel,
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val cameraAnimationRef: CameraAnimationRef,
    private val parkingPinOverlay: ParkingPinOverlay,
    private val navController: NavHostController,
    private val parkingResetAction: ParkingResetAction,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        entry.toRoute<ParkingDestinations.Main>()
        val localFocusManager = LocalSoftwareKeyboardController.current

        // The flows and the LiveData are read as Compose State holders. The remember calls below
        // key on these holders rather than on their current values, and the objects they build
        // read values through the holder.
        val uiState = bottomSheetViewModel.sheetState.collectAsStateWithLifecycle()
        val isLoading = mainViewModel.isLoading.observeAsState()
        val actionsToDoOnBottomSheetState = mainViewModel.bottomSheetAction.collectAsStateWithLifecycle()

        val coroutineScope = rememberCoroutineScope()
        val keyboardVisible = isKeyboardVisible()

        // These flags live while this destination stays composed, starting true and false. Each is
        // passed by reference to several objects below, so a write made through one object is seen
        // by the others.
        val shouldShowSheet = remember { mutableStateOf(true) }
        val hasInitialized = remember { mutableStateOf(false) }
        val isInitialized by mainViewModel.isInitialized.collectAsStateWithLifecycle()
        val navigationBarHeight = getNavigationBarHeight()
        val hasAccount = isAccountAvailable(context)

        // Rebuilt when the navigation bar height or account availability changes, so a new inset
        // height or account state yields a new initializer.
        val bottomSheetInitializer = remember(navigationBarHeight, hasAccount, uiState) {
            BottomSheetStateInitializer(
                navigationBarHeight.value,
                hasAccount,
                shouldShowSheet,
                uiState
            )
        }
        // Recreated when keyboard visibility flips or the controller changes, so sheet value
        // changes are judged against the current keyboard state.
        val sheetValueChangeHandler = remember(uiState, keyboardVisible, localFocusManager) {
            SheetValueChangeHandler(
                keyboardVisible,
                localFocusManager,
                hasInitialized,
                uiState,
                shouldShowSheet
            )
        }

        // The sheet starts in its initial position; the handlers above decide on every value change.
        val bottomSheetState = rememberSheetState(
            ParkingSheetValue.Initial,
            bottomSheetInitializer,
            sheetValueChangeHandler,
        )
        val sheetController = rememberSheetController(bottomSheetState)

        val screenEffect = remember(uiState, cameraAnimationRef, parkingPinOverlay, bottomSheetViewModel) {
            SelectLocationCoroutine(bottomSheetViewModel, uiState, cameraAnimationRef, parkingPinOverlay, null) as suspend CoroutineScope.() -> Unit
        }
        // Restarts the location-selection block whenever activeState changes; Compose cancels the
        // previous run first.
        LaunchedEffect(uiState.value.activeState, screenEffect)

        val bottomSheetActionEffect = remember(actionsToDoOnBottomSheetState, sheetController) {
            ShowSheetWhenReady(actionsToDoOnBottomSheetState, sheetController, hasInitialized)
        }
        // Re-runs for each new pending bottom-sheet action emitted by MainViewModel, cancelling
        // any run still in progress.
        LaunchedEffect(actionsToDoOnBottomSheetState.value, bottomSheetActionEffect)

        val loadingStateEffect: suspend CoroutineScope.() -> Unit = remember(isLoading, sheetController) {
            { StateTriggeredLaunch(isLoading, sheetController, hasInitialized) }
        }
        // Restarts whenever the loading value changes, for example from true to false.
        LaunchedEffect(isLoading.value, loadingStateEffect)

        val mainNavigationEffect = remember(mainViewModel, navController) {
            PaymentNavCoroutine(mainViewModel, navController)
        }
        // Keyed on Unit, so it starts once when this destination enters composition and is
        // cancelled only when the destination leaves it.
        LaunchedEffect(Unit, mainNavigationEffect)

        // True only while the latest pending action is an Expanded event; any other event, or
        // null, gives false.
        val isExpandRequested = actionsToDoOnBottomSheetState.value is MainViewModel.Event.Expanded
        val setState = remember(bottomSheetViewModel) { bottomSheetViewModel::updateActiveState }

        val onResetParkingLocation = remember(coroutineScope, sheetController, parkingResetAction) {
            ClickLaunchAction(coroutineScope, parkingResetAction, sheetController, hasInitialized)
        }
        // The search runs in the composition-bound scope, so leaving the screen cancels it. The
        // trailing Unit makes the lambda a (String) -> Unit instead of returning the Job.
        val onBottomSheetEvent = remember(coroutineScope, bottomSheetViewModel) {
            { code: String -> coroutineScope.launch { bottomSheetViewModel.searchLocation(code) }; Unit }
        }
        val onSheetValueSelected = remember(coroutineScope, bottomSheetState, sheetController) {
            SheetStateChangeHandler(coroutineScope, bottomSheetState, sheetController, hasInitialized)
        }
        // Each navigation lambda is remembered per navController, so ParkingBottomSheet gets the
        // same instances across recompositions.
        val sheetNavigation = remember(navController) { { navController.navigate(ParkingDestinations.LicensePlateManagement) } }
        val detailsNavigation = remember(navController) { { navController.navigate(ParkingDestinations.PaymentMethodManagement) } }
        val contextAction = remember(context) { { context.openInvoices() } }
        val mainScreenAction = remember(coroutineScope, mainViewModel, context, parkingResetAction) {
            ScopeLaunchAction(coroutineScope, mainViewModel, context, parkingResetAction)
        }
        val navigationAction = remember(navController) {
            { navController.navigate(ParkingDestinations.History) }
        }
        val bottomSheetContextAction = remember(bottomSheetViewModel, context) {
            StopParkingSessionAction(bottomSheetViewModel, context)
        }

        // The arguments are positional, so their order must match ParkingBottomSheet's parameter
        // list exactly.
        ParkingBottomSheet(
            Modifier,
            uiState.value,
            navController,
            onResetParkingLocation,
            onBottomSheetEvent,
            onSheetValueSelected,
            sheetNavigation,
            detailsNavigation,
            contextAction,
            mainScreenAction,
            setState,
            isExpandRequested,
            navigationAction,
            bottomSheetContextAction,
            isInitialized,
            hasAccount,
            sheetController,
        )
    }
}
