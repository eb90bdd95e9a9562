/*
 * Confirm action for a bottom-sheet dialog: it asks for fine location access when the system would
 * show a rationale, and otherwise sends the user to the app's settings screen.
 */
package app.settings5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permissions.PermissionChecker
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class LocationPermissionRequester(
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit
) : Function1<BottomSheetDialog, Unit> {
    override fun invoke(dialog: BottomSheetDialog) {
        val shownRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        // A true rationale flag means the permission can still be asked for in-app; the dialog
        // closes and onResult gets the grant only after the user answers.
        if (shownRationale) {
            PermissionChecker.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                { _, granted ->
                    dialog.dismiss()
                    onResult(granted)
                })
        } else {
            // open app settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // On this path onResult is not called; the dialog just closes once settings opens.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            dialog.dismiss()
        }
    }
}
