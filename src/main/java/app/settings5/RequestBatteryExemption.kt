package app.settings5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialogs.ConfirmationDialogViewModel

/** Hides the dialog and opens the system dialog to exempt the app from battery optimizations. */
internal class RequestBatteryExemption(
    activity: Activity,
    private val onDone: ConfirmationDialogViewModel
) : Function0<Unit> {
    private val context: Context = activity
    override fun invoke() {
        // The dialog is hidden before the system screen opens.
        onDone.hideDialog()
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The package: URI tells the system which app to exempt, here this one.
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }
}
