/*
 * Draws the SMS activation-code screen for a parking sub-destination inside an animated navigation
 * host. It collects the activation view model's code, cooldown and error flows and keeps a
 * remembered flag for whether an SMS was sent. The screen's callbacks are action objects
 * remembered against their inputs. An invalid activation code error shows a dialog whose dismiss
 * action gets the same flag. After composing, the current back stack entry's destination is given
 * the verify-code label.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.SmsScreen
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.navigation.routes.ReportsActionLambda
import app.profile.ProfileActionLambda
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import ui.dialogs.ParkingErrorDialog

class ParkingSubGraphComposable(
    private val viewModel: ActivationViewModel,
    private val contentPadding: PaddingValues,
    private val navigator: PaymentMethodViewModel,
    private val sheetCallbacks: LicensePlateViewModel,
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * A code counts as valid only at exactly six characters, so the six-digit code "123456" is
     * valid and "12345" is not; the cooldown and the sent flag are passed through unchanged.
     */
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val codeState = viewModel.code.collectAsState()
        val cooldownState = viewModel.cooldownFlow.collectAsState()
        val errorState = viewModel.errorFlow.collectAsState()
        val smsSent = remember {
            // Starts false and is shared by the dismiss and submit actions, which receive the
            // state object itself.
            mutableStateOf(false)
        }

        // Observe error state and show dialog
        errorState.value?.let { parkingError ->
            if (parkingError is Parking4411Error.InvalidActivationCode) {
                // Keyed only on viewModel, so the same dismiss action is kept across
                // recompositions while the view model stays the same.
                val dismissAction = remember(viewModel) {
                    DismissDialogAction(viewModel, smsSent)
                }
                // Other error types show no dialog here.
                ParkingErrorDialog(
                    error = parkingError,
                    onDismiss = dismissAction
                )
            }
        }

        SmsScreen(
            modifier = Modifier.padding(contentPadding),
            code = codeState.value,
            isValid = codeState.value.length == 6,
            isSmsSent = smsSent.value,
            cooldown = cooldownState.value,
            onCodeChanged = remember(viewModel) {
                CodeInputAction(viewModel, 0)
            },
            onNavigationPage = remember(viewModel, navigator, sheetCallbacks, navController) {
                // Rebuilt when any of the four keyed inputs changes; smsSent is not a key because
                // the remembered state object does not change.
                SubmitCodeAction(smsSent, navController, viewModel, sheetCallbacks, navigator)
            },
            onClickCall = remember(viewModel) {
                ReportsActionLambda(viewModel, 1)
            },
            onClickCard = remember(viewModel) {
                ProfileActionLambda(viewModel, 1)
            }
        )

        val currentEntry = navController.currentBackStackEntry
        if (currentEntry != null) {
            // The label is set again on every recomposition, and nothing is labelled when the back
            // stack has no current entry.
            currentEntry.destination.label = ParkingSubDestinations.ActivateVerifyCode.toString()
        }
    }

    // The Compose compiler adds the composer and change flags to the composable body,
    // so it is invoked through the four-argument function type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        (content as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit)(scope, entry, composer, changed)
    }
}
