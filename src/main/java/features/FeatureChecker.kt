package features

import android.content.Context
import android.content.pm.PackageManager

/** Which main-screen features this device offers. */
class FeatureChecker {

    /** The HUD (focus mode) runs on every device the app runs on. */
    fun isHudAvailable(context: Context): Boolean = true

    /** Android Auto is installed on the device. */
    fun isAutoInstalled(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(ANDROID_AUTO_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    companion object {
        const val ANDROID_AUTO_PACKAGE = "com.google.android.projection.gearhead"
    }
}
