/*
 * Handles view clicks in one of two ways, chosen by the kind given at construction. On each click
 * the untyped target is cast to the type that branch expects, so a target that does not match its
 * kind throws a ClassCastException only when the view is tapped.
 */
package pairing

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics2.AnalyticsLogger
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingActivateFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.views.ModularContentView
import rge.tech.usuarios.R

/**
 * Click listener shared by two views:
 *  - kind=0: logs the tap and opens the device-connect FAQ URL
 *  - else:   calls the dismiss listener of a ModularContentView
 */
class FaqOrDismissClickListener(target: Any, kind: Int) : View.OnClickListener {
    val target = target
    val kind = kind

    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                // In this branch the target must be the activation fragment, which is used both
                // for the URL resource and to start the activity.
                val fragment = this.target as TalririxDevicePairingActivateFragment
                val context = it.context
                // The tap is logged before the browser intent is built, so it is recorded even if
                // starting the activity then fails.
                AnalyticsLogger.logEventWithParams(
                    context,
                    "Talririx_hardware_pairing_faq_tapped",
                    StringParam("fromScreen", "activate screen")
                )
                // This is an implicit VIEW intent carrying the URL from string resources, so the
                // system picks the app that handles the link.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(fragment.getString(R.string.url_fm_device_connect))
                fragment.startActivity(intent)
            }
            else -> {
                val view = this.target as ModularContentView
                val listener = view.listener
                // The listener may be null, and a click then does nothing.
                listener?.onCloseClicked()
            }
        }
    }
}
