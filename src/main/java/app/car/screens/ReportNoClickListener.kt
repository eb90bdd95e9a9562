/*
 * On click, submits a negative verification (verified = false) for the screen's report.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener

class ReportNoClickListener(private val screen: ReportVerifyScreen) : OnClickListener {
    override fun onClick() {
        screen.submitVerification(screen.carContext, false)
    }
}
