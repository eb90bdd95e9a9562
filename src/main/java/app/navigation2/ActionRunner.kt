/*
 * Opens this app's page in the system settings, then shows a long toast with the Bluetooth
 * permission text and refreshes the top notification. The other two helpers reset an ElbeNia view
 * model and start a test drive between one of two fixed sets of coordinates.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.launcher.factory.ToastManager
import app.reports.actions.TestMeisterViewModel
import app.topnotification.TopNotificationManager
import nl.talririx.fmcore.managers.test.TestManager
import rge.tech.usuarios.R
import elbenia.ElbeNiaViewModel

fun runAction(context: Context) {
    // The "package:" URI limits the settings screen to this app; FLAG_ACTIVITY_NEW_TASK is
    // required when the context used to start the activity is not an Activity.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)

    ToastManager.getInstance(context).show(
        ToastManager.AlertState(
            context.getString(R.string.bluetooth_permission_toast),
            ToastManager.ToastDuration.LONG,
        ),
    )

    // NOTIFY TOP NOTIFICATION
    TopNotificationManager.getInstance(context).handleNotification()
}

fun resetElbeNia(
    viewModel: ElbeNiaViewModel,
) {
    viewModel.reset()
}

fun startTestRoute(viewModel: TestMeisterViewModel) {
    val context = viewModel.application
    // The region flag picks between two fixed sets of four coordinates: false drives the first
    // set, and any other result drives the second.
    when (viewModel.isTestRegionFlagSet()) {
        false -> TestManager.driveTestRoute(context.applicationContext, 51.891760, 4.457426, 51.891834, 4.461104)
        else -> TestManager.driveTestRoute(context.applicationContext, 50.917909, 3.947435, 50.918460, 3.944242)
    }
}
