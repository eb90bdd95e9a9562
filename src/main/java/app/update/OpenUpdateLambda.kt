package app.update

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Confirm of the app-update dialog: opens the app's store page. */
class OpenUpdateLambda(private val activity: Activity, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
