package app.settings5

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog3.PermissionRequestDialog
import app.permissions.PermissionChecker
import exit.DismissActionInvoker

internal object PermissionUtil {

    // Check if Bluetooth permission is permanently denied
    fun isBluetoothPermanentlyDenied(activity: Activity): Boolean {
        // Always false below Android 12. Both connect and scan must show no rationale for this to
        // count as permanently denied.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.BLUETOOTH_CONNECT) && !ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.BLUETOOTH_SCAN)
    }

    // Check if Bluetooth permissions are granted
    fun hasBluetoothPermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Scan and connect must both be granted. If either is missing, this returns false.
            PermissionChecker.hasPermission(context,
                Manifest.permission.BLUETOOTH_SCAN) && PermissionChecker.hasPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            true // No need to check for Bluetooth permissions on versions below Android 12
        }
    }

    // Show the permission dialog; confirming asks for fine location access
    fun showBluetoothPermissionDialog(
        activity: Activity, callback: (Boolean) -> Unit
    ) {
        // Confirming runs the location request flow. Cancelling also reports through the same
        // callback.
        val dialog2 = PermissionRequestDialog(activity,
            onConfirm = LocationPermissionRequester(activity, callback),
            onCancel = DismissActionInvoker(callback, 1)
        )
        dialog2.show()
    }

    /**
     * Check if background-location permission is needed for automated features.
     *
     * @return True if we need to ask for background location permission.
     */
    fun needsBackgroundLocation(context: Context): Boolean {
        // Any one of the three autostart settings is enough to require background location.
        val needsBackgroundLocation = (PreferenceKeys.motionAutoStart.getBoolean(context)
                || PreferenceKeys.motionAutoStartBg.getBoolean(context)
                || PreferenceKeys.fmOneAutoStart.getBoolean(context))

        // A request is needed only when such a feature is on and the permission is not yet
        // granted.
        return needsBackgroundLocation
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED)
    }


}
