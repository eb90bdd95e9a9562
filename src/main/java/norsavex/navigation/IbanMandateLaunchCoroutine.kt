/*
 * Fetches a mandate on the IO dispatcher and then continues on the caller's dispatcher. When a
 * mandate comes back, its mandate value is saved to preferences, its URL is opened with an
 * ACTION_VIEW intent, and navigation moves to ListRoute. When the fetch returns null, the
 * activation model is given the unknown-error state instead. No navigation happens on that path.
 */
package norsavex.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState as BillingDetails
import app.settings5.PreferenceKeys
import nl.talririx.parking.domain.model.Parking4411Error
import norsavex.navigation.NorsavexRoute.ListRoute
import app.core.coroutines.navigateSafelyToRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IbanMandateLaunchCoroutine(
    val context: Context,
    val navController: NavHostController,
    val viewModel: ActivationViewModel,
    val paymentMethodViewModel: PaymentMethodViewModel,
    val ibanState: State<BillingDetails>,
) {
    suspend fun run() {
        val newMandate = withContext(Dispatchers.IO) {
            IbanMandateFetchCoroutine(paymentMethodViewModel, context, ibanState).run()
        }
        if (newMandate != null) {
            // The mandate value is persisted before the external activity starts, so it is stored
            // regardless of what happens in that activity.
            PreferenceKeys.fmPaymentMandate.save(context, newMandate.mandate)
            val gocardlessIntent = Intent(Intent.ACTION_VIEW)
            gocardlessIntent.setData(Uri.parse(newMandate.url))
            context.startActivity(gocardlessIntent)
            // Navigation runs right after startActivity returns, so it does not wait for the user
            // to come back from the opened URL.
            navController.navigateSafelyToRoute(ListRoute, null)
        } else {
            viewModel.setError(Parking4411Error.UnknownException)
        }
    }
}
