/*
 * Decides whether a location foreground service may start, given the granted permissions and
 * whether background location is needed. When it may not, it logs an exception message.
 */
package app.core.coroutines

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.log2.AppLog

fun canStartLocationService(context: Context, isBackgroundLocationRequired: Boolean): Boolean {
    // Lazy: below Android 14 hasPermission stays true, and neither check runs.
    val hasForegroundLocationPermission by lazy {
        // Either fine or coarse location is enough for foreground use.
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
    val hasBackgroundLocationPermission by lazy {
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
    var hasPermission = true

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        if (isBackgroundLocationRequired) {
            // Background use needs both permissions, e.g. background granted without fine or
            // coarse gives false.
            if (!hasBackgroundLocationPermission || !hasForegroundLocationPermission) hasPermission = false
        } else if (!hasForegroundLocationPermission) hasPermission = false
    }
    // Building the message reads both lazy checks, so each is evaluated here if it has not been
    // already.
    if (!hasPermission) {
        val strToException = "[BaseService] Cannot start location foreground service. Location permission given: $hasForegroundLocationPermission. " +
                "Background permission given: $hasBackgroundLocationPermission and app is in background: $isBackgroundLocationRequired."
        AppLog.logException(strToException, null)
    }
    return hasPermission
}
