/*
 * Hosts the settings flow in one scaffold. The settings view model's current screen drives the top
 * bar's title and its back or close button. A nav host built from all the passed view models fills
 * the body. One back handler is built once from the sheet and dialog view models, the nav
 * controller and onClose. It is attached to the settings activity's back dispatcher and detached
 * again each time the back stack entry changes. The view model's banner flag feeds the scaffold's
 * visible parameter.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinViewModel
import app.composables2.DisabledCountriesViewModel
import app.compose.defaults.DefaultFMXScaffold
import app.menu.compose.DisabledSpeedCamsViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.settings.navigation.NavItem
import app.util3.findActivity
import autostart.AutoStartViewModel
import nl.talririx.controllers.activities.settings.SettingsActivity
import settings.warnings.WarningsSettingsViewModel
import elbenia.ElbeNiaViewModel

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onDorneDorClick: () -> Unit,
    elbeNiaDialogViewModel: ElbeNiaViewModel,
    settingsViewModel: settings.SettingsViewModel,
    warningsSettingsViewModel: WarningsSettingsViewModel,
    appIconViewModel: AppIconViewModel,
    userPinViewModel: UserPinViewModel,
    extraSettingsViewModel: app.settings.extra.SettingsViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    unlockExtraDialogViewModel: UnlockExtraDialogViewModel,
    customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel,
    speedPickerBottomSheetViewModel: SpeedPickerBottomSheetViewModel,
    userPinConfirmSelectionDialogViewModel: UserPinConfirmSelectionDialogViewModel,
    disabledCountriesViewModel: DisabledCountriesViewModel,
    disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    settingsMapStyleBottomSheetViewModel: MapStyleViewModel,
    autoStartViewModel: AutoStartViewModel

) {
    val navController = rememberNavController()

    val state by settingsViewModel.currentScreen.collectAsState()
    // Passed on to the nav host content as the State object itself rather than its current value.
    val navigationRequests = settingsViewModel.navigationRequests.collectAsState()
    val isBannerVisible by settingsViewModel.showBanner.collectAsState()
    val backStackEntry by navController.currentBackStackEntryAsState()

    val context = LocalContext.current
    // A sub-screen shows the back button; the home list shows the close button instead.
    val showBackButton = remember {
        derivedStateOf { state != NavItem.Home.INSTANCE }
    }

    // The inverse of showBackButton. Both read state inside derivedStateOf, so their readers
    // update when the current screen changes.
    val isRootScreen = remember {
        derivedStateOf { state == NavItem.Home.INSTANCE }
    }

    // Follows the title resource of whichever NavItem is current.
    val titleRes = remember {
        derivedStateOf { state.titleRes }
    }

    // Only the settings activity provides the dispatcher the back handler is registered on
    val backDispatcher = remember {
        (context.findActivity() as? SettingsActivity)?.onBackPressedDispatcher
    }

    // Remembered, so the same handler instance is added and removed across back stack changes
    // rather than a new one each time.
    val backPressHandler = remember {
        BackPressHandler(
            settingsMapStyleBottomSheetViewModel,
            userPinViewModel,
            userPinConfirmSelectionDialogViewModel,
            unlockExtraDialogViewModel,
            confirmationDialogViewModel,
            customRouteBottomSheetViewModel,
            speedPickerBottomSheetViewModel,
            appIconViewModel,
            settingsViewModel,
            navController,
            onClose
        )
    }

    // Keyed on the back stack entry, so each navigation disposes the old effect, removing the
    // handler, and then adds it again. Re-adding makes it the most recently added callback, which
    // the dispatcher asks first.
    DisposableEffect(
        key1 = backStackEntry
    ) {
        // When the activity is not a SettingsActivity, the dispatcher is null and nothing is
        // added, but onDispose still calls remove.
        backDispatcher?.addCallback(backPressHandler)
        onDispose { backPressHandler.remove() }
    }


    DefaultFMXScaffold(
        visible = isBannerVisible,
        topBar = {
            SettingsScreenContent(
                titleRes,
                settingsViewModel,
                navController,
                onClose,
                showBackButton,
                isRootScreen,
            )()
        },
        content = rememberComposableLambda(
            -1987215356,
            true,
            SettingsNavHostContent(
                navController,
                settingsViewModel,
                warningsSettingsViewModel,
                elbeNiaDialogViewModel,
                appIconViewModel,
                userPinViewModel,
                extraSettingsViewModel,
                confirmationDialogViewModel,
                unlockExtraDialogViewModel,
                customRouteBottomSheetViewModel,
                settingsMapStyleBottomSheetViewModel,
                speedPickerBottomSheetViewModel,
                disabledCountriesViewModel,
                disabledSpeedCamsViewModel,
                autoStartViewModel,
                onDorneDorClick,
                navigationRequests,
            )
        ) as @Composable () -> Unit
    )
}
