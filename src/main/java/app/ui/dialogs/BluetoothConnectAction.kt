/*
 * Acts as a click handler that moves the user toward a connected Bluetooth device, based on the
 * view model's auto-start state at tap time. When a device is already connected it does nothing,
 * and when there are no devices it opens the system Bluetooth settings. When Bluetooth is
 * unavailable it runs BluetoothPermissionAction. When Bluetooth is off it either shows the enable
 * prompt or falls back to that permission action. The context must resolve to an Activity, or
 * nothing happens.
 */
package app.ui.dialogs

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.util3.findActivity

class BluetoothConnectAction(private val context: Context, private val viewModel: AutoStartViewModel) : () -> Unit {
    override fun invoke() {
        // The activity is needed both by BluetoothPermissionAction and by startActivityForResult,
        // so the handler exits silently without one.
        val activity = context.findActivity()
        if (activity == null) return

        val action = BluetoothPermissionAction(activity, viewModel)

        // The state is read once from state.value, so the branch reflects the latest snapshot at
        // the moment of the tap.
        when(viewModel.state.value.state) {
            is AutoStartViewModel.AutoStartState.DeviceConnected -> return
            AutoStartViewModel.AutoStartState.NoDevices -> {
                val intent = Intent()
                intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
                // The new-task flag lets startActivity succeed even when context is not itself an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return
            }
            AutoStartViewModel.AutoStartState.BluetoothUnavailable -> action.invoke()
            AutoStartViewModel.AutoStartState.BluetoothOff -> {
                val receiveEnableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The enable prompt is only started once BLUETOOTH_CONNECT is granted (it needs no
                // grant before Android 12); otherwise the permission action runs instead.
                val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                when (result) {
                    PackageManager.PERMISSION_GRANTED -> {
                        val activity = context.findActivity()
                        // 54621 is the request code for the enable-Bluetooth prompt
                        activity?.startActivityForResult(receiveEnableBluetoothIntent, 54621)
                    }
                    else -> {
                        action.invoke()
                    }
                }
            }
        }
    }
}
