/*
 * Applies one enter/exit animation pair to an activity: per direction on Android 14 and later, and
 * as a pending transition on older versions.
 */
package app.util3

import android.app.Activity
import android.os.Build

fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Open and close transitions both get the same pair.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
    } else {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(enterAnim, exitAnim)
    }
}
