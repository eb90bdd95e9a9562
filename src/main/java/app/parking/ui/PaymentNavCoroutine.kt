/*
 * When a payment is pending, clears the flag, waits one second and then opens payment method
 * management.
 */
package app.parking.ui

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.parking.domain.navigation.ParkingDestinations
import kotlin.time.Duration.Companion.seconds

class PaymentNavCoroutine(val activity: MainViewModel, val navController: NavHostController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.paymentPending) {
            // The flag is cleared before the delay, so a second run during that second finds
            // nothing pending and does not navigate twice.
            activity.paymentPending = false
            delay(1.seconds)
            navController.navigate(ParkingDestinations.PaymentMethodManagement)
        }
    }
}
