/*
 * Click handler that shuts the app down from the overlay menu: it stops the overlay, logs an
 * app_closed event, clears the service run flag, broadcasts the close intent and then dismisses
 * the dialog.
 */
package app.dialogs

import android.content.Intent
import android.view.View
import app.analytics2.AnalyticsLogger
import app.settings5.OverlayManager
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.services.base.TalririxBaseService
import rge.tech.usuarios.R

class ExitClickListener(private val dialog: OverlayDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        OverlayManager.INSTANCE.stopOverlay(v.context)
        AnalyticsLogger.logEventWithParams(dialog.context, "app_closed", StringParam("Closed_by", "Overlay Menu"))
        TalririxBaseService.keepRunning = false
        dialog.context.sendBroadcast(Intent(dialog.context.getString(R.string.intent_close_app)))
        dialog.dismiss()
    }
}
