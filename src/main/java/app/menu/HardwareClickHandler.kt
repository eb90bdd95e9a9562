package app.menu

import android.content.Context
import android.content.Intent
import app.settings5.AutoStartHelper
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity

class HardwareClickHandler(private val context: Context, private val viewModel: MenuViewModel) {

  /**
   * Opens the DeviceActivity when the dot is enabled or a device is already paired,
   * otherwise opens the pairing screen.
   */
  suspend fun run() {
    // Read once, so the same value both picks the screen and is passed as the extra. When it is
    // true, DeviceActivity opens even with no paired device.
    val isAutoStartRequired = AutoStartHelper.isAutoStartRequired(context)
    when {
      isAutoStartRequired || viewModel.bleDeviceManager.pairedDevices.isNotEmpty() -> {
        context.startActivity(Intent(context, DeviceActivity::class.java).apply { putExtra("dotEnabled", isAutoStartRequired) })
      }

      else -> context.startActivity(Intent(context, TalririxDevicePairingActivity::class.java))
    }
  }
}
