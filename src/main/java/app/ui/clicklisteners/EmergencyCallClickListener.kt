/*
 * Opens the phone dialer with the alarm number from resources, logs the tap and hides the
 * emergency call sheet.
 */
package app.ui.clicklisteners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsLogger
import rge.tech.usuarios.R

class EmergencyCallClickListener(private val sheet: EmergencyCallSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = sheet.context
        // ACTION_DIAL only prefills the dialer, so the user still places the call and no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(sheet.context.getString(R.string.call_alarmnumber_action))
        ContextCompat.startActivity(context, intent, null)
        AnalyticsLogger.logEvent(sheet.context, "122_click_call_112_page_rate_call_112_tapped", emptyMap())
        sheet.hide()
    }
}
