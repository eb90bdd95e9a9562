/*
 * Opens the support URL, read from string resources, in an external viewer when the view is
 * clicked.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import rge.tech.usuarios.R

internal class SupportLinkListener(private val fmTwoBatteryDialog: FmTwoBatteryDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val uri = Uri.parse(fmTwoBatteryDialog.context.getString(R.string.url_fm_two_support))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting an activity from a context that is not an Activity requires the new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fmTwoBatteryDialog.context.startActivity(intent)
    }

}
