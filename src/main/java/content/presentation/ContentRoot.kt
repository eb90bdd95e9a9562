/*
 * Builds the main content screen by gathering state from MainViewModel, SignalViewModel,
 * ActivityEvents and ExitViewModel, all obtained through hiltViewModel, and passing it
 * positionally to ContentScreen. The callbacks passed alongside forward user actions back into
 * those view models or to onAction. Flows are collected and LiveData observed as Compose state, so
 * each emission recomposes the screen. One ProAccountState is created here and shared by the back
 * handler and ModalBottomSheets, which lets a back press dismiss that sheet.
 */
package content.presentation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.brivino.BriviNoSheet
import app.ui.compose3.ModalBottomSheets
import exit.ExitViewModel
import app.navigation2.ActivityEvents
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel
import app.sheet.PointerSignal
import sheet.rememberProAccountState

@Composable
fun ContentRoot(
    onAction: (MenuAction) -> Unit,
    manager: FragmentManager,
) {
    val mainViewModel: MainViewModel = hiltViewModel()
    val signalViewModel: SignalViewModel = hiltViewModel()
    val activityEventsViewModel: ActivityEvents = hiltViewModel()

    // The flow needs a starting value, so Home is passed to ContentScreen until mainScreenParams
    // first emits.
    val state by mainViewModel.mainScreenParams.collectAsState(MainViewModel.MainScreenParams.Home)
    val tab by mainViewModel.mainTab.collectAsState()
    val activityEvent by activityEventsViewModel.activityEvent.collectAsState()
    // observeAsState yields null until the LiveData holds a value, so signalData and rateItem can
    // be null.
    val signalData by signalViewModel.signalModel.observeAsState()
    val rateItem by signalViewModel.rateModel.observeAsState()
    val freeLocationState by signalViewModel.signalState.collectAsState()
    val isAutoZoomCloseToCamera by activityEventsViewModel.isAutoZoomCloseToCamera.collectAsState()
    val isAutoZoomCloseToNextAction by activityEventsViewModel.isAutoZoomCloseToNextAction.collectAsState()

    val currentDestination by mainViewModel.currentDestination.collectAsState()
    val nextDestination by mainViewModel.nextDestination.collectAsState()
    val isMainScreenSetToAlraRex by mainViewModel.mainScreenSetToAlrarex.collectAsState()

    val moreHideByFooter by mainViewModel.hideByFooter.collectAsState()
    val isParkingAllowed by mainViewModel.authParking.collectAsState()
    val sheetContainsOverlay by mainViewModel.sheetContainsOverlay.collectAsState()
    val isSdkActivityVisible by mainViewModel.hasNavigatedToSdkActivity.collectAsState()
    val authorizePaymentState by mainViewModel.authorizedPaymentState.collectAsState()

    val predictedLocations by mainViewModel.predictions.collectAsState()
    // May be null; it is used only at the back handler, as a null check before dismissing the
    // sheet.
    val onBackPressDispatcher = LocalOnBackPressedDispatcherOwner.current

    // Remembered so the same state survives recomposition; it starts at PointerSignal.Initial.
    val accountState = rememberProAccountState(PointerSignal.Initial)
    // Coroutines launched by back presses are cancelled when ContentRoot leaves the composition.
    val scope = rememberCoroutineScope()
    val exitViewModel: ExitViewModel = hiltViewModel()
    val confirmationDataState by exitViewModel.confirmationData.collectAsState()

    // Arguments are positional, so their order must match ContentScreen's parameters exactly.
    ContentScreen(
        null,
        { onAction(MenuAction.OpenMenu) },
        { mainViewModel.navigate2Home() },
        { mainViewModel.onSearchClick() },
        { onAction(MenuAction.OpenSettings) },
        { mainViewModel.onTabSelected(it) },
        { mainViewModel.updateHasSeenPlaceSearchInstructions() },
        { mainViewModel.onDestinationSelected(it) },
        { mainViewModel.onPredictionClick(it) },
        { mainViewModel.requestStateChange(it) },
        { activityEventsViewModel.onDismissDialog() },
        { signalViewModel.onSignalSettingsIconClick(it) },
        { signal, rating -> signalViewModel.rateSignal(signal, rating) },
        { activityEventsViewModel.onAutoZoomCloseToCameraChanged(it) },
        {
            signalViewModel.onOverlayPermissionChanged(it)
            // One overlay permission change is reported to both view models, the signal view model
            // first.
            activityEventsViewModel.requestChange(it)
        },
        { activityEventsViewModel.onAutoZoomCloseToNextActionChanged(it) },
        { signalViewModel.onConfirmationDismissed() },
        tab,
        state,
        activityEvent,
        signalData,
        rateItem,
        freeLocationState,
        isAutoZoomCloseToCamera,
        isAutoZoomCloseToNextAction,
        manager,
        currentDestination != null,
        nextDestination != null,
        (isMainScreenSetToAlraRex || moreHideByFooter) && isParkingAllowed,
        sheetContainsOverlay,
        isSdkActivityVisible,
        authorizePaymentState,
        predictedLocations,
        { mainViewModel.showRigConfirmationAction(it) },
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {
            // While exit confirmation data exists, back goes to the exit view model; otherwise a
            // callback is run that dismisses the account sheet.
            if (confirmationDataState != null) {
                exitViewModel.onBackPressed()
            } else {
                onBackPressDispatcher?.let {
                    // A new callback is built on each press and its handler called directly, not
                    // registered with the dispatcher, so the enabled flag has no effect here.
                    ContentBackPressedCallback(scope, accountState, true).handleOnBackPressed()
                }
            }
        },
    )

    BriviNoSheet(null, null, 0L)

    // Receives the same accountState, so the Dismissed animation started on back reaches this
    // sheet.
    ModalBottomSheets(accountState)
}
