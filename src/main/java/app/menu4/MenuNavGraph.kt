/*
 * Declares the four destinations of the menu graph: home, profile, dash and crop. Each route's
 * content is a function object built from the view models and controller it needs, then cast to
 * navigation-compose's route content type. Only the profile route accepts deep links. There is one
 * link per path of the profile menu item, each prefixed by the app-link string resource and bound
 * to the typed Profile route.
 */
package app.menu4

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.bottomsheet.CountryPickerViewModel
import app.bottomsheet.GenderPickerViewModel
import app.deeplink.DeepLinkBuilderAction
import app.deeplink.MenuItem2
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditBirthDateViewModel
import app.ui.dialogs.EditUsernameDialogViewModel
import app.menu.MenuViewModel
import app.menu.dash.DashViewModel
import app.navigation.routes.Profile
import app.profile.ProfileViewModel
import rge.tech.usuarios.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A route's content as navigation-compose takes it (the Java route contents are its compiled form). */
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

class MenuNavGraph(
  private val context                : Context,
  private val menuViewModel          : MenuViewModel,
  private val navController          : NavHostController,
  private val hasDeepLinkProfile     : Boolean,
  private val genderPickerViewModel  : GenderPickerViewModel,
  private val countryPickerViewModel : CountryPickerViewModel,
  private val profileViewModel       : ProfileViewModel,
  private val confirmationDialogViewModel : ConfirmationDialogViewModel,
  private val editUsernameDialogViewModel : EditUsernameDialogViewModel,
  private val editBirthDateDialogViewModel : EditBirthDateViewModel,
  private val dashViewModel          : DashViewModel
) : Function1<NavGraphBuilder, Unit> {
  override fun invoke(builder : NavGraphBuilder) {
    // Home is the start destination of the enclosing graph. The flag tells its content whether the
    // launching intent carried the profile deep-link extra.
    builder.composable(
      route             = "home",
      content           = MenuScreenTransition(this.menuViewModel, this.navController, this.hasDeepLinkProfile) as RouteContent
    )
    // App-link prefix followed by each profile path
    val links = MenuItem2.PROFILE.deepLinkPaths().map {
      this.context.getString(R.string.open_app_link) + it
    }
    // The empty type map supplies no custom NavType for Profile's arguments. With prefix P and
    // paths x and y, links holds Px and Py, which gives two deep links.
    val deepLinks = links.map {
      navDeepLink<Profile>(it, emptyMap(), DeepLinkBuilderAction)
    }
    builder.composable(
      route             = "profile",
      deepLinks         = deepLinks,
      content           = MenuNavGraphTransition(this.navController, this.profileViewModel,
        this.countryPickerViewModel, this.genderPickerViewModel, this.menuViewModel,
        this.confirmationDialogViewModel,
        this.editBirthDateDialogViewModel,
        this.editUsernameDialogViewModel) as RouteContent
    )
    builder.composable(
      route             = "dash",
      content           = SettingsScreenTransition(this.dashViewModel, this.menuViewModel, this.navController) as RouteContent
    )
    // The profile screen's navigate("crop") lambda pushes this route. It shares profileViewModel
    // with the profile route, so both destinations see one instance.
    builder.composable(
      route             = "crop",
      content           = ProfileScreenTransition(this.profileViewModel, this.navController) as RouteContent
    )
  }
}
