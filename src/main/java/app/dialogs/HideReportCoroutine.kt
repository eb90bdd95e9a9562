/*
 * Waits five seconds inside a coroutine, then hides the binding's alerted report view.
 */
package app.dialogs

import android.view.View
import app.databinding.OverlayBinding
import kotlinx.coroutines.delay

class HideReportCoroutine(private val report: OverlayBinding) {
    suspend fun hideReport() {
        delay(5000)
        report.alertedReport.visibility = View.GONE
    }
}
