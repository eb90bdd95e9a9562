/*
 * Acts as a no-argument callback for a permission button. If the permissions are not granted, it
 * either asks for them again or opens this app's system settings page.
 */
package dot.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus

class PermissionSettingsAction(
    private val granted: Boolean,
    private val permissionState: MultiplePermissionsState,
    private val packageName: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (granted) return
        // Ask again while a rationale may still be shown, otherwise send the user to the app's settings
        var shouldRequest = false
        // One denied permission that still allows a rationale is enough to request again. For
        // example, if two permissions are asked for and just one reports shouldShowRationale, the
        // request is launched.
        permissionState.permissions.forEach { perm ->
            if (perm.status is PermissionStatus.Denied && (perm.status as PermissionStatus.Denied).shouldShowRationale) {
                shouldRequest = true
            }
        }
        if (shouldRequest) {
            permissionState.launchMultiplePermissionRequest()
        } else {
            // This opens the app-details settings screen for packageName. The context must be an
            // Activity, or the cast will throw.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri =
                Uri.fromParts("package", packageName, null)
            intent.data = uri
            (context as Activity).startActivity(intent)
        }
    }
}
