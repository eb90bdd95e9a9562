package nl.talririx.features.common4411.norsavex

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmationDialogViewModel
import norsavex.navigation.NorsavexEvent
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.model.options.PaymentMethod2
import app.norsavex.ui.NorsavexContentLambda
import app.norsavex.ui.NorsavexViewModel

@AndroidEntryPoint
class NorsavexActivity : Hilt_NorsavexActivity() {
    /**
     * These view models are scoped to the activity and keep their state when it is recreated.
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

        // Only the first matching extra is applied, so branch order decides when several are
        // present. The plain extras set SkipEvent, while the onboarding extras set PayEvent.
        when {
            // The payment method the user has just selected is put into state of the VM.
            intent.hasExtra("extraTwikeyPaymentAdded") -> {
                paymentResultViewModel.selectedPaymentMethod = PaymentMethod2.BANK_TRANSFER
                norsavexViewModel.norsavexState = NorsavexEvent.SkipEvent
            }
            intent.hasExtra("extraTwikeyPaymentAddedOnboarding") -> {
                paymentResultViewModel.selectedPaymentMethod = PaymentMethod2.BANK_TRANSFER
                norsavexViewModel.norsavexState = NorsavexEvent.PayEvent
            }
            intent.hasExtra("extraCreditCardPaymentAdded") -> {
                paymentResultViewModel.selectedPaymentMethod = PaymentMethod2.CREDIT_CARD
                norsavexViewModel.norsavexState = NorsavexEvent.SkipEvent
            }
            intent.hasExtra("extraCreditCardPaymentAddedOnboarding") -> {
                paymentResultViewModel.selectedPaymentMethod = PaymentMethod2.CREDIT_CARD
                norsavexViewModel.norsavexState = NorsavexEvent.PayEvent
            }
            intent.hasExtra("extraDeeplinkHistory") -> {
                // The submit state is left untouched.
                if (norsavexViewModel.norsavexState != NorsavexEvent.SubmitEvent) {
                    norsavexViewModel.norsavexState = NorsavexEvent.OpenEvent
                }
            }
        }

        // Content is set after the state above, so the first composition already sees the chosen
        // event and payment method.
        setContent {
            NorsavexContentLambda(
                norsavexActivity = this@NorsavexActivity,
            )
        }
    }
}
