/*
 * Dialog callback that ignores its dialog, broadcasts the close-app intent named by a string
 * resource and then starts LauncherActivity.
 */
package app.util3

import android.app.Activity
import android.content.Intent
import app.dialog4.MessageDialog
import nl.talririx.launcher.presentation.LauncherActivity
import rge.tech.usuarios.R

class CloseAppAction(private val activity: Activity) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        activity.sendBroadcast(Intent(activity.getString(R.string.intent_close_app)))
        activity.startActivity(Intent(activity, LauncherActivity::class.java))
    }
}
