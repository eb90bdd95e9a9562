package nl.talririx.managers.ble

import androidx.navigation.NavHostController
import app.settings.navigation.NavItem
import navigation.navigateToRouteWithOptions
import settings.SettingsViewModel

/** Shared one-argument callback; [kind] selects which body runs on the two captured values. */
class DispatchingLambda(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : (Any?) -> Any? {
  /**
   * Kind 0 needs a Function1, a BleDeviceManager and a Boolean?. Any other kind needs a
   * SettingsViewModel, a NavHostController and a non-null NavItem. Other types throw
   * ClassCastException.
   */
  override fun invoke(arg: Any?): Any? =
    when (kind) {
      0 -> BleDeviceManager.onBooleanResult(first as Function1<*, *>, second as BleDeviceManager, arg as Boolean?)
      else -> {
        val viewModel = first as SettingsViewModel
        val navController = second as NavHostController
        val navItem = arg as NavItem
        // The view model is told before navigation starts.
        viewModel.onNavItemClicked(navItem)
        navigateToRouteWithOptions(navController, navItem.route)
        Unit
      }
    }
}
