/*
 * Builds the nested menu graph when NavHost runs its builder. It takes each view model from the
 * activity's holders and checks whether the launching intent carries the profile deep-link extra.
 * It then hands all of these to MenuNavGraph under the route menu, whose start destination is
 * home.
 */
package app.menu4

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import nl.talririx.menu.presentation.deprecated.MenuActivity

class MenuNavHostBuilder(
  private val context       : Context,
  private val navController : NavHostController,
  private val activity      : MenuActivity
) : Function1<NavGraphBuilder, Unit> {
  override fun invoke(builder : NavGraphBuilder) {
    // Each holder's value is read once per graph build, and that same instance is passed to every
    // route that takes it.
    val menuViewModel                = activity.menuViewModelLazy.value
    val profileViewModel             = activity.profileViewModel.value
    val dashViewModel                = activity.dashViewModel.value
    val editUsernameDialogViewModel  = activity.editUsernameDialogViewModel.value
    val editBirthDateDialogViewModel = activity.editBirthDateDialogViewModel.value
    val genderPickerViewModel        = activity.genderPickerViewModel.value
    val countryPickerViewModel       = activity.countryPickerViewModel.value
    val confirmationDialogViewModel  = activity.confirmationDialogViewModel.value
    val hasDeepLinkProfile           = activity.intent.hasExtra("extraDeeplinkProfile")
    builder.navigation(
      startDestination   = "home",
      route              = "menu",
      builder            = MenuNavGraph(
        context,
        menuViewModel,
        navController,
        hasDeepLinkProfile,
        genderPickerViewModel,
        countryPickerViewModel,
        profileViewModel,
        confirmationDialogViewModel,
        editUsernameDialogViewModel,
        editBirthDateDialogViewModel,
        dashViewModel
      )
    )
  }
}
