/*
 * A dialog action that closes the message dialog, then opens this app's system details settings
 * through a package: URI.
 */
package app.settings5

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.dialog4.MessageDialog

internal class OpenAppSettings(
    private val activity: FragmentActivity
) : Function1<MessageDialog, Unit> {
    override fun invoke(dialog: MessageDialog) {
        dialog.dismiss()
        val packageUri = Uri.parse("package:${activity.packageName}")
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            packageUri
        )
        // The activity receives the outcome in onActivityResult under request code 1337.
        activity.startActivityForResult(intent, 1337)
    }
}
