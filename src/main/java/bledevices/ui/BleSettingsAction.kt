package bledevices.ui

import androidx.compose.runtime.State
import app.devicesettings.DeviceSettingsUiState
import app.reports.actions.TestMeisterViewModel
import nl.talririx.fmcore.managers.test.TestManager

/**
 * Shared action; [kind] selects what [invoke] does with [target]:
 * 0 checks whether a settings state is empty, 1 starts the test route,
 * anything else forwards to a wrapped callback.
 */
class BleSettingsAction(target: Any?, kind: Int) : () -> Any {
  @JvmField
  val kind: Int = kind

  @JvmField
  val target: Any? = target

  /**
   * Kind 0 returns a Boolean and every other kind returns Unit. A target whose type does not match
   * its kind throws ClassCastException at the cast.
   */
  override operator fun invoke(): Any {
    val kind = this.kind
    val target = this.target
    return when (kind) {
      0 -> (target as State<*>).value is DeviceSettingsUiState.Empty
      1 -> {
        val viewModel = target as TestMeisterViewModel
        TestManager.driveTestRoute(viewModel.application, 52.136906, 5.562027, 52.169186, 5.565891)
        Unit
      }
      else -> {
        (target as () -> Any?).invoke()
        Unit
      }
    }
  }
}
