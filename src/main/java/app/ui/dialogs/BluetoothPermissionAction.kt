package app.ui.dialogs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.permissions.PermissionChecker.requestPermissions
import app.settings5.PermissionUtil

/**
 * Requests the BLUETOOTH_CONNECT / BLUETOOTH_SCAN permissions at an API level that supports
 * them when [PermissionUtil.isBluetoothPermanentlyDenied] reports true; otherwise the
 * Application's details in the Settings supplied by the Android OS are opened.
 */
class BluetoothPermissionAction(val activity: Activity, val controller: AutoStartViewModel) : () -> Unit {
    /**
     * Opens the app's system settings unless Bluetooth is reported permanently denied. Below
     * Android 12 (S) a permanent denial leads to no action at all.
     */
    override fun invoke() {
        val activity = activity
        val permanentlyDenied = PermissionUtil.isBluetoothPermanentlyDenied(activity)
        if (!permanentlyDenied) {
            // The "package:" URI selects this app's details page. setFlags replaces any existing
            // flags.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            )
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API S. The result goes to
            // UnlockResultHandler, which is given the controller.
            requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ),
                UnlockResultHandler(controller)
            )
        }
    }
}
