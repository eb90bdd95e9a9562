/*
 * Click handler that calls the verify screen's submitVerification again, with true as the second
 * argument.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener

class RefreshClickListener(
    private val screen: ReportVerifyScreen,
) : OnClickListener {
    override fun onClick() {
        screen.submitVerification(screen.carContext, true)
    }
}
