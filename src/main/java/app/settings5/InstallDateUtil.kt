/*
 * Reads the app's first install time from PackageManager and returns it as a Date.
 */
package app.settings5

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Date

/** App install date. */
internal object InstallDateUtil {
    fun getInstallDate(c: Context): Date {
        val firstInstallTimeMs: Long
        // API 33 and later need the PackageInfoFlags overload; older versions use the int-flag
        // call, which is deprecated on newer APIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val pm = c.applicationContext.packageManager
            val pi = pm.getPackageInfo(c.applicationContext.packageName, PackageManager.PackageInfoFlags.of(0))
            firstInstallTimeMs = pi.firstInstallTime
        } else {
            @Suppress("DEPRECATION")
            val pi = c.packageManager.getPackageInfo(c.packageName, 0)
            @Suppress("DEPRECATION")
            firstInstallTimeMs = pi.firstInstallTime
        }
        // firstInstallTime is milliseconds since the epoch, which is what Date expects.
        return Date(firstInstallTimeMs)
    }
}
