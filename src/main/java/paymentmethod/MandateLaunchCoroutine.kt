/*
 * Creates a mandate from the form on the IO dispatcher. It then stores the mandate's value in
 * preferences, opens its URL in a browser and moves to the activation screen.
 */
package paymentmethod

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import ui.address.NawuiState
import app.feature.payment.PaymentMethodViewModel
import app.settings5.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class MandateLaunchCoroutine(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: PaymentMethodViewModel,
    private val nawFormState: State<NawuiState>
) {
    suspend fun launch() {

        // Only the fetch runs on IO; the steps below resume on the caller's dispatcher.
        val mandate = withContext(Dispatchers.IO) {
            MandateFetchCoroutine(
                viewModel = viewModel,
                context = context,
                uiState = nawFormState
            ).fetch()
        }

        // A null mandate skips saving, the browser and the navigation, so the user stays on the
        // current screen.
        mandate?.let {
            PreferenceKeys.fmPaymentMandate.save(
                context,
                it.mandate
            )

            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it.url)
            }

            context.startActivity(browserIntent)

            navController.navigateSafelyToRoute(PaymentMethodManagementDestinations.ActivateSelectedPaymentMethod)
        }
    }
}
