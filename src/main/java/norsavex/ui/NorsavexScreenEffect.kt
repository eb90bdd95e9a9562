/*
 * Starts the payment method flow at most once per shared flag: when auto-present mode is on and
 * the flag is still false, it sets the flag and requests a card nonce inside the view model's
 * loading wrapper.
 */
package norsavex.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.feature.payment.PaymentMethodViewModel

suspend fun NorsavexScreenEffect(
  autoPresentPaymentMethodMode: Boolean,
  paymentMethodViewModel: PaymentMethodViewModel,
  hasAutoStartedPaymentMethodFlow: MutableState<Boolean>,
  navController: NavHostController
) {
  if (autoPresentPaymentMethodMode && !hasAutoStartedPaymentMethodFlow.value) {
    // The flag is set before the suspending call, so a relaunched effect skips a second start
    // while the first is still running.
    hasAutoStartedPaymentMethodFlow.value = true
    paymentMethodViewModel.runWithLoading {
      paymentMethodViewModel.getCardNonce(navController)
    }
  }
}
