/*
 * Wraps three zero-argument actions behind one Function0, chosen by kind and run against the
 * captured target, which each branch casts to the type it needs. A target of the wrong type throws
 * ClassCastException. Kind 1 opens the system battery-exemption prompt and then calls
 * TopNotificationManager. Kinds other than 0 and 1 start a test route drive.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.content.Intent
import android.net.Uri
import debugtools.TestRouteViewModel
import kotlin.jvm.functions.Function0
import nl.talririx.fmcore.managers.test.TestManager
import app.topnotification.TopNotificationManager

class j(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
  override fun invoke(): Any? =
      when (kind) {
        0 -> ({ AnchoredDraggableState.d(target as AnchoredDraggableState<*>) })()
        1 -> {
          val context = target as Context
          // Asks the user to exempt the app from battery optimizations.
          fun disableBatteryOptimizations() {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity without it from such a context fails.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val packageName = context.packageName
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
            TopNotificationManager.getInstance(context).handleNotification()
          }
          disableBatteryOptimizations()
        }
        else -> {
          val viewModel = target as TestRouteViewModel
          // The flag picks which of two fixed sets of four coordinates the test route uses.
          if (viewModel.isTestRegionFlagSet()) {
            TestManager.driveTestRoute(viewModel.context.applicationContext, 50.989955, 3.805495, 50.98361, 3.798119)
          } else {
            TestManager.driveTestRoute(viewModel.context.applicationContext, 52.011907, 5.544087, 52.020484, 5.550755)
          }
          Unit
        }
      }
}
