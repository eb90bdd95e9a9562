/*
 * Hosts a Compose screen flow and picks the screen it opens on from intent extras. Its five view
 * models are activity-scoped, and Hilt handles injection for the activity. On a fresh start only,
 * the first matching extra sets the selected payment method and the navigation state on those view
 * models, and setContent then builds the UI from this activity.
 */
package nl.talririx.features.common4411.norsavex

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.model.options.PaymentMethod2
import app.norsavex.ui.NorsavexContentLambda
import app.norsavex.ui.NorsavexViewModel

@AndroidEntryPoint
class NorsavexActivity : Hilt_NorsavexActivity() {
    /**
     * All five are created on first access and outlive configuration changes, so the state set in
     * onCreate is kept across recreation.
     */
    val norsavexViewModel: NorsavexViewModel by viewModels()
    val paymentViewModel: ActivationViewModel by viewModels()
    val paymentResultViewModel: PaymentMethodViewModel by viewModels()
    val deeplinkViewModel: LicensePlateViewModel by viewModels()
    val onboardingViewModel: ConfirmationDialogViewModel by viewModels()

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.BLACK
        setLightStatusBarIcons(false)

        // On recreation the extras are not applied again, so the view models keep what the user
        // has done since. The branches are tried in order and only the first match runs: an intent
        // with both extraCreditCardPaymentAdded and extraDeeplinkHistory only selects the credit
        // card. With no matching extra, the state is left as the view model has it.
        if (savedInstanceState == null) when {
            // The payment method the user has just selected is put into state of the VM.
            intent.hasExtra("extraTwikeyPaymentAdded") -> {
                paymentResultViewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER)
                norsavexViewModel.norsavexState = NorsavexNavigationScreens.SelectedPaymentMethod
            }
            // The onboarding variants set the same payment method but open
            // ActivateSelectedPaymentMethod instead of SelectedPaymentMethod.
            intent.hasExtra("extraTwikeyPaymentAddedOnboarding") -> {
                paymentResultViewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER)
                norsavexViewModel.norsavexState = NorsavexNavigationScreens.ActivateSelectedPaymentMethod
            }
            intent.hasExtra("extraCreditCardPaymentAdded") -> {
                paymentResultViewModel.setSelectedPaymentMethod(PaymentMethod2.CREDIT_CARD)
                norsavexViewModel.norsavexState = NorsavexNavigationScreens.SelectedPaymentMethod
            }
            intent.hasExtra("extraCreditCardPaymentAddedOnboarding") -> {
                paymentResultViewModel.setSelectedPaymentMethod(PaymentMethod2.CREDIT_CARD)
                norsavexViewModel.norsavexState = NorsavexNavigationScreens.ActivateSelectedPaymentMethod
            }
            intent.hasExtra("extraDeeplinkHistory") -> {
                // The submit state is left untouched.
                if (norsavexViewModel.norsavexState != NorsavexNavigationScreens.Onboarding) {
                    norsavexViewModel.norsavexState = NorsavexNavigationScreens.History
                }
            }
        }

        setContent {
            // The content is given the activity, so it can reach the view models set up above.
            NorsavexContentLambda(this@NorsavexActivity).invoke(currentComposer, 0)
        }
    }
}
