package nl.talririx.controllers.activities.settings

import advancedsettings.SettingsViewModel as AdvancedSettingsViewModel
import app.settings.alerts.SettingsTransitions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import autostart.AutoStartViewModel
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel2
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinBottomSheet
import bottomsheet.UserPinViewModel
import app.composables2.DisabledCountriesViewModel
import settings.compose.AnimatedSettingsLambda
import settings.compose.SettingsItemTapAction
import settings.compose.SettingsRootComposable
import dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.dimens.LocalDimensions
import app.menu.compose.DisabledSpeedCamsViewModel
import settings.SettingsViewModel
import elbenia.ElbeNiaViewModel
import settings.warnings.WarningsSettingsViewModel

@Composable
fun SettingsRoot(modifier: Modifier, onAction: (SettingsRootAction) -> Unit) {

    // Each hiltViewModel call returns the instance scoped to the nearest ViewModelStoreOwner. The
    // user pin view models obtained here go to both the bottom sheet and the settings root, so
    // both work on the same state.
    val elbeNiaViewModel: ElbeNiaViewModel = hiltViewModel()
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val warningsSettingsViewModel = hiltViewModel<WarningsSettingsViewModel>()
    val appIconViewModel = hiltViewModel<AppIconViewModel>()
    val customRouteBottomSheetViewModel = hiltViewModel<CustomRouteBottomSheetViewModel>()
    val customRouteBottomSheetViewModel2 = hiltViewModel<CustomRouteBottomSheetViewModel2>()
    val confirmationDialogViewModel = hiltViewModel<ConfirmationDialogViewModel>()
    val unlockExtraDialogViewModel = hiltViewModel<UnlockExtraDialogViewModel>()
    val userPinViewModel = hiltViewModel<UserPinViewModel>()
    val userPinConfirmSelectionDialogViewModel = hiltViewModel<UserPinConfirmSelectionDialogViewModel>()
    val disabledCountriesViewModel = hiltViewModel<DisabledCountriesViewModel>()
    val disabledSpeedCamsViewModel = hiltViewModel<DisabledSpeedCamsViewModel>()
    val mapStyleViewModel = hiltViewModel<MapStyleViewModel>()
    val advancedSettingsViewModel = hiltViewModel<AdvancedSettingsViewModel>()
    val autoStartViewModel = hiltViewModel<AutoStartViewModel>()

    // collectAsState without an initial value needs toastEvents to be a StateFlow. A null value
    // means no message is shown.
    val state by settingsViewModel.toastEvents.collectAsState()

    // Box draws its children in declaration order, so the message box declared after the sheet is
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
    ) {
        // Keyed on onAction so the wrapper is rebuilt only when the callback changes, not on every
        // recomposition. A fresh instance each time would make the sheet and its children
        // recompose needlessly.
        val tapAction = remember(onAction) { SettingsItemTapAction(onAction) }
        UserPinBottomSheet(
            null,
            userPinViewModel,
            userPinConfirmSelectionDialogViewModel,
            tapAction,
            null,
            {
                // The settings screen is the sheet's content, so the user pin sheet overlays it.
                SettingsRootComposable(
                    disabledCountriesViewModel = disabledCountriesViewModel,
                    disabledSpeedCamsViewModel = disabledSpeedCamsViewModel,
                    elbeNiaViewModel = elbeNiaViewModel,
                    onSettingsAction = onAction,
                    advancedSettingsViewModel = advancedSettingsViewModel,
                    autoStartViewModel = autoStartViewModel,
                    appIconViewModel = appIconViewModel,
                    customRouteBottomSheetViewModel = customRouteBottomSheetViewModel,
                    mapStyleViewModel = mapStyleViewModel,
                    customRouteBottomSheetViewModel2 = customRouteBottomSheetViewModel2,
                    userPinViewModel = userPinViewModel,
                    settingsViewModel = settingsViewModel,
                    confirmationDialogViewModel = confirmationDialogViewModel,
                    unlockExtraDialogViewModel = unlockExtraDialogViewModel,
                    userPinConfirmSelectionDialogViewModel = userPinConfirmSelectionDialogViewModel,
                    warningsSettingsViewModel = warningsSettingsViewModel,
                )
            },
        )
        // Shown at the bottom edge while the settings view model holds a value
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = LocalDimensions.current.spacing.bottomOffset),
        ) {
            // When state turns null, the exit animation still composes the content, now with null,
            // so AnimatedSettingsLambda must accept a null value while it fades out.
            AnimatedVisibility(
                visible = state != null,
                enter = SettingsTransitions.enterTransition(),
                exit = SettingsTransitions.exitTransition(),
                content = { AnimatedSettingsLambda(state) },
            )
        }
    }
}
