/*
 * Composes the profile destination: the profile screen followed by the username, birth-date and
 * confirmation dialogs. The screen's callbacks are built from the same view model instances that
 * the dialogs read, so a callback and its dialog share one state holder. For example,
 * editUsernameDialogViewModel goes both into SearchTextCallback and into EditUsernameDialog.
 */
package app.menu4

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import app.bottomsheet.CountryPickerViewModel
import app.bottomsheet.GenderPickerViewModel
import app.ui.dialogs.ConfirmationDialog
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditBirthDateDialog
import app.ui.dialogs.EditBirthDateViewModel
import app.ui.dialogs.EditUsernameDialog
import app.ui.dialogs.EditUsernameDialogViewModel
import app.menu.MenuViewModel
import androidx.navigation.NavController
import app.profile.ProfileScreen
import app.profile.ProfileViewModel

class MenuGraphContent(
  private val navController                : NavHostController,
  private val profileViewModel             : ProfileViewModel,
  private val countryPickerViewModel       : CountryPickerViewModel,
  private val genderPickerViewModel        : GenderPickerViewModel,
  private val menuViewModel                : MenuViewModel,
  private val confirmationDialogViewModel  : ConfirmationDialogViewModel,
  private val editBirthDateDialogViewModel : EditBirthDateViewModel,
  private val editUsernameDialogViewModel  : EditUsernameDialogViewModel
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // This semantics label lets accessibility services and UI tests find the screen by its content
    // description.
    val bgModifier = Modifier.semantics(
      properties = { contentDescription = "profile screen" }
    )

    // Each callback is remembered with the view models it captures as keys. Recomposition then
    // hands the screen the same instance, and a new one is built only when a key changes.
    val profileCallback = remember(this.editUsernameDialogViewModel, this.profileViewModel) {
      SearchTextCallback(this.editUsernameDialogViewModel, this.profileViewModel) as () -> Unit
    }
    val settingsCallback = remember(this.editBirthDateDialogViewModel, this.profileViewModel) {
      ProfileCallback(this.editBirthDateDialogViewModel, this.profileViewModel) as () -> Unit
    }
    val homeCallback = remember(this.genderPickerViewModel, this.profileViewModel) {
      SettingsCallback(this.genderPickerViewModel, this.profileViewModel) as () -> Unit
    }
    val backCallback = remember(this.countryPickerViewModel, this.profileViewModel) {
      HomeCallback(this.countryPickerViewModel, this.profileViewModel) as () -> Unit
    }
    // Pushes the crop route, which MenuNavGraph registers in the same nested graph.
    val navControllerAction = remember(this.navController) {
      { navController.navigate("crop") }
    }
    val backStackReset = remember(this.menuViewModel, this.navController) {
      BackCallback(this.menuViewModel, this.navController) as () -> Unit
    }
    // ProfileScreen takes these callbacks by position, and every one of them has the type () ->
    // Unit. Swapping two of them would still compile but would wire a control to the wrong action.
    ProfileScreen(bgModifier, this.profileViewModel, this.confirmationDialogViewModel, profileCallback, settingsCallback, homeCallback, backCallback, navControllerAction, backStackReset)
    EditUsernameDialog(Modifier, this.editUsernameDialogViewModel)
    EditBirthDateDialog(Modifier, this.editBirthDateDialogViewModel)
    ConfirmationDialog(Modifier, this.confirmationDialogViewModel)
  }
}
