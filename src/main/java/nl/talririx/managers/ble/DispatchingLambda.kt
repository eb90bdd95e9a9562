package nl.talririx.managers.ble

import androidx.navigation.NavHostController
import app.settings.navigation.NavItem
import app.settings.navigation.navigateToRouteWithOptions
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import settings.SettingsViewModel

/** Shared one-argument callback; [kind] selects which body runs on the two captured values. */
class DispatchingLambda(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : (Any?) -> Any? {
  /**
   * Kind 0 needs the update-started callback, a BleDeviceManager and a Boolean. Any other kind needs a
   * SettingsViewModel, a NavHostController and a non-null NavItem. Other types throw
   * ClassCastException.
   */
  override fun invoke(arg: Any?): Any? =
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val updateStarted = first as (Pair<Boolean, IsUpdateStartedFailureReason?>) -> Unit
        val manager = second as BleDeviceManager
        // The caller is told the start was attempted; a start that did not happen keeps the update pending.
        updateStarted(Pair(true, null))
        if (!(arg as Boolean)) manager.pendingUpdateAvailable = true
        Unit
      }
      else -> {
        val viewModel = first as SettingsViewModel
        val navController = second as NavHostController
        val navItem = arg as NavItem
        // The view model is told before navigation starts.
        viewModel.navigateTo(navItem)
        navController.navigateToRouteWithOptions(navItem.key)
        Unit
      }
    }
}
