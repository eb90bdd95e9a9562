package app.parking.ui

import app.settings.navigation.asContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.SMSScreen
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import ui.dialogs.ParkingErrorDialog

/**
 * Navigation destination content for the SMS activation code step of the link flow (the
 * composable body of the first commit's ParkingSubGraphComposable.kt, which Kotlin can't compile
 * as written). The code, cooldown and error flows are collected as state; the loading flag
 * (smsSent) is remembered and handed to the confirm action.
 */
class ParkingSubGraphComposable(
    private val viewModel: ActivationViewModel,
    private val contentPadding: PaddingValues,
    private val navigator: PaymentMethodViewModel,
    private val sheetCallbacks: LicensePlateViewModel,
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content = (@Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        val codeState = viewModel.code.collectAsState()
        val cooldownState = viewModel.cooldownFlow.collectAsState()
        val errorState = viewModel.errorFlow.collectAsState()
        val smsSent = remember { mutableStateOf(false) }

        // Only an invalid activation code opens a dialog here.
        errorState.value?.let { parkingError ->
            if (parkingError is Parking4411Error.InvalidActivationCode) {
                val dismissAction = remember(viewModel) { DismissDialogAction(viewModel, smsSent) }
                ParkingErrorDialog(
                    error = parkingError,
                    onDismiss = { dismissAction() }
                )
            }
        }

        SMSScreen(
            modifier = Modifier.padding(contentPadding),
            code = codeState.value,
            isCodeValid = codeState.value.length == 6,
            isLoading = smsSent.value,
            duration = cooldownState.value,
            onCodeChanged = remember(viewModel) { { code: String -> viewModel.setCode(code) } },
            // Verifies the code, then goes on to the payment method, the licence plates or the end.
            onNext = remember(viewModel, navigator, sheetCallbacks, navController) {
                val confirm = LaunchLoadAction(smsSent, navController, viewModel, sheetCallbacks, navigator);
                { confirm(); Unit }
            },
            // No SMS received: send it again, with the resend cooldown.
            onNoSMSReceived = remember(viewModel) { { viewModel.sendSms(true) {} } },
            onResume = remember(viewModel) { { viewModel.setCode("") } },
        )

        navController.currentBackStackEntry?.destination?.label = ParkingSubDestinations.ActivateVerifyCode.toString()
    })

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        content.asContent<(AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit>()(scope, entry, composer, changed)
    }
}
