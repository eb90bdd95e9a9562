package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/** Opens this app's page in the system settings; the launcher's result handler reads the access again. */
fun ManagedActivityResultLauncher<Intent, ActivityResult>.confirmResult(activity: Activity) {
    launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}
