/*
 * Adds the settings section to a navigation host as a nested graph and fills it through
 * AppNavGraph. The class holds the navigation controller, the view models and the banner click
 * callback only to pass them on. Because it is a function of NavGraphBuilder, it can be handed
 * wherever a graph-building lambda is expected.
 */
package settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.settings.navigation.AppNavGraph
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.bottomsheet.UserPinViewModel
import app.composables2.DisabledCountriesViewModel
import app.menu.compose.DisabledSpeedCamsViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import autostart.AutoStartViewModel
import elbenia.ElbeNiaViewModel
import app.settings.extra.SettingsViewModel as ExtraSettingsViewModel
import settings.warnings.WarningsSettingsViewModel

class SettingsNavGraph(
    val navController: NavHostController,
    val disabledCountriesViewModel: DisabledCountriesViewModel,
    val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    val elbeNiaDialogViewModel: ElbeNiaViewModel,
    val onDorneDorClicked: () -> Unit,
    val extraSettingsViewModel: ExtraSettingsViewModel,
    val autoStartViewModel: AutoStartViewModel,
    val appIconViewModel: AppIconViewModel,
    val customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel,
    val settingsMapStyleBottomSheetViewModel: MapStyleViewModel,
    val speedPickerBottomSheetViewModel: SpeedPickerBottomSheetViewModel,
    val userPinViewModel: UserPinViewModel,
    val settingsViewModel: SettingsViewModel,
    val confirmationDialogViewModel: ConfirmationDialogViewModel,
    val unlockExtraDialogViewModel: UnlockExtraDialogViewModel,
    val warningsSettingsViewModel: WarningsSettingsViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The nested graph is reached through the route settings. Navigation requires its start
        // destination, home, to be registered inside this block, which AppNavGraph must do.
        builder.navigation(startDestination = "home", route = "settings") {
            // Arguments are passed by position, so their order has to match AppNavGraph's
            // parameters. invoke(this) adds the destinations to the nested graph's builder rather
            // than the outer one.
            AppNavGraph(
                navController,
                disabledCountriesViewModel,
                disabledSpeedCamsViewModel,
                elbeNiaDialogViewModel,
                onDorneDorClicked,
                extraSettingsViewModel,
                autoStartViewModel,
                appIconViewModel,
                customRouteBottomSheetViewModel,
                settingsMapStyleBottomSheetViewModel,
                speedPickerBottomSheetViewModel,
                userPinViewModel,
                settingsViewModel,
                confirmationDialogViewModel,
                unlockExtraDialogViewModel,
                warningsSettingsViewModel,
            ).invoke(this)
        }
    }
}
