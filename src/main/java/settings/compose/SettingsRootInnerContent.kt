/*
 * Wraps SettingsScreen in a plain (Composer, Int) function so it can go wherever a composer-form
 * lambda is expected. The constructor takes fifteen view models and onSettingsAction. Each view
 * model is passed straight into SettingsScreen. The two callbacks SettingsScreen receives both
 * become SettingsAction values sent through onSettingsAction. The composable body is built once
 * per instance and reused on every invoke, so every call renders the same screen from the same
 * captured values.
 */
package settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinViewModel
import app.composables2.DisabledCountriesViewModel
import app.menu.compose.DisabledSpeedCamsViewModel
import app.settings.extra.SettingsViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import autostart.AutoStartViewModel
import elbenia.ElbeNiaViewModel
import nl.talririx.controllers.activities.settings.SettingsAction
import settings.SettingsScreen
import settings.warnings.WarningsSettingsViewModel

/**
 * Innermost layer of the settings root, inside the speed picker sheet (SettingsRootBody): the
 * settings screen with the sixteen view models the outer layers hand down. Closing it asks the
 * activity to go back, the Pro banner asks for the Pro offer.
 */
class SettingsRootInnerContent(
    private val disabledCountriesViewModel: DisabledCountriesViewModel,
    private val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    private val elbeNiaViewModel: ElbeNiaViewModel,
    private val onSettingsAction: (SettingsAction) -> Unit,
    private val extraSettingsViewModel: SettingsViewModel,
    private val autoStartViewModel: AutoStartViewModel,
    private val appIconViewModel: AppIconViewModel,
    private val customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel,
    private val mapStyleViewModel: MapStyleViewModel,
    private val customRouteBottomSheetViewModel2: SpeedPickerBottomSheetViewModel,
    private val userPinViewModel: UserPinViewModel,
    private val settingsViewModel: settings.SettingsViewModel,
    private val confirmationDialogViewModel: ConfirmationDialogViewModel,
    private val unlockExtraDialogViewModel: UnlockExtraDialogViewModel,
    private val userPinConfirmSelectionDialogViewModel: UserPinConfirmSelectionDialogViewModel,
    private val warningsSettingsViewModel: WarningsSettingsViewModel,
) : (Composer, Int) -> Unit {

    /**
     * The body is created once, when the object is constructed, so each invoke runs the same
     * composable lambda instance. The view models and the callback it captures are fixed
     * constructor values and never change for this object.
     */
    private val body = composableLambdaInstance(855266636, true, @Composable {
        // onSettingsAction never changes for this object, so the remembered callbacks stay the
        // same instances for as long as this call stays in the composition. Closing sends
        // SettingsAction.Back and the Pro prompt sends SettingsAction.Upgrade.
        // customRouteBottomSheetViewModel2 has the speed-picker type and is the one given as
        // speedPickerBottomSheetViewModel.
        SettingsScreen(
            onClose = remember(onSettingsAction) { { onSettingsAction(SettingsAction.Back) } },
            onDorneDorClick = remember(onSettingsAction) { { onSettingsAction(SettingsAction.Upgrade) } },
            elbeNiaDialogViewModel = elbeNiaViewModel,
            settingsViewModel = settingsViewModel,
            warningsSettingsViewModel = warningsSettingsViewModel,
            appIconViewModel = appIconViewModel,
            userPinViewModel = userPinViewModel,
            extraSettingsViewModel = extraSettingsViewModel,
            confirmationDialogViewModel = confirmationDialogViewModel,
            unlockExtraDialogViewModel = unlockExtraDialogViewModel,
            customRouteBottomSheetViewModel = customRouteBottomSheetViewModel,
            speedPickerBottomSheetViewModel = customRouteBottomSheetViewModel2,
            userPinConfirmSelectionDialogViewModel = userPinConfirmSelectionDialogViewModel,
            disabledCountriesViewModel = disabledCountriesViewModel,
            disabledSpeedCamsViewModel = disabledSpeedCamsViewModel,
            settingsMapStyleBottomSheetViewModel = mapStyleViewModel,
            autoStartViewModel = autoStartViewModel,
        )
    })

    /**
     * The composer and change flags are passed through untouched, so the body runs in the caller's
     * composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}
