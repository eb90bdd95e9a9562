/*
 * Decides whether KPN Pay can be offered and stores the outcome in the view model's isLoading
 * flag. It reads the first customer value and the kpnPayEnabled preference; if the customer is
 * null or the preference is off, it stores false and logs the preference. Otherwise it asks the
 * parking repository for the customer's payment methods, logs their names, and stores true only if
 * one of them matches the TELCO value.
 */
package app.feature.payment

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.domain.model.ParkingPaymentMethod

class KpnPayAvailabilityAction(
    private val viewModel: PaymentMethodViewModel
) {
    suspend operator fun invoke() {
        val customer = viewModel.customerRepository.get().first()
        val kpnPayPreferenceEnabled = viewModel.provider.kpnPayEnabled.get()
        if (customer === null || !kpnPayPreferenceEnabled) {
            viewModel.isLoading.value = false
            val message = "[NorsavexActivateViewModel] kpn pay enabled = $kpnPayPreferenceEnabled"
            AppLog.logger()?.info(message)
            // The catch keeps a Crashlytics IllegalStateException from aborting the check; the
            // exception is reported to AppLog instead.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }

            return
        }
        viewModel.parkingRepository.getAvailablePaymentMethods(customer).let { wrapper ->
            // KPN Pay is offered only when the telco payment method is available
            viewModel.isLoading.value = if (wrapper is ResultWrapper.Success.ResponseWithData) {
                val names = wrapper.data.content.map { it.name }
                val message = "[NorsavexActivateViewModel] payment methods: $names"
                AppLog.logger()?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
                wrapper.data.content.any {
                    it.name == ParkingPaymentMethod.TELCO.value
                }
            } else {
                // Any wrapper other than ResponseWithData, including error results, yields false.
                false
            }
        }
    }
}
