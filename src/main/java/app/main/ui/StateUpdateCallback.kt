package app.main.ui

import android.view.View
import androidx.compose.runtime.State
import app.core.coroutines.launchInScope
import app.databinding.RouteOverviewBinding
import app.lazy.keys.RouteItem
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R

/**
 * Validates the last-name field of the payment form (the route overview's kind 0 is
 * MainActivity's RoutesObserver).
 */
class StateUpdateCallback(private val kind: Int, private val payload: Any?, private val extra: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            else -> {
                val viewModel = payload as PaymentMethodViewModel
                @Suppress("UNCHECKED_CAST")
                val state = extra as State<NawuiState>
                val s = input as String
                // The current form state is copied so that only the last-name fields change.
                val value = state.value
                val lastNameValid = PaymentMethodViewModel.isLastNameValid(s)
                viewModel.updateFormValidation(
                    value.copy(
                        lastName = s,
                        lastNameError = PaymentMethodViewModel.lastNameHasDigit(s),
                        lastNameShowCheck = lastNameValid,
                    )
                )
            }
        }
    }

}
