/*
 * A one-argument callback that picks its action from kind. Kind 0 opens a custom tab with the
 * Context in first, the Uri in second and the session passed as the argument. Any other kind
 * treats the argument as a first name, checks it with the payment view model and submits an
 * updated form state.
 */
package norsavex.ui

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import app.settings5.CustomTabsHelper
import ui.address.NawuiState

class CallbackLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {

        when(kind) {
            0 -> {
                CustomTabsHelper.openCustomTab(
                    first as Context,
                    arg as CustomTabsSession?,
                    second as Uri
                )
            }
            else -> {
                val vm = first as PaymentMethodViewModel
                // Both casts throw ClassCastException unless second is a State that currently
                // holds a NawuiState.
                val st = (second as State<*>).value as NawuiState
                val name = arg as String
                val nameValid = vm.isFirstNameValid(name)
                // The copy sets the new name, the digit-based error flag and the check-mark flag
                // together, so the submitted state never mixes an old name with new flags.
                vm.updateFormValidation(
                    st.copy(
                        firstName = name,
                        firstNameError = vm.firstNameHasDigit(name),
                        firstNameShowCheck = nameValid
                    )
                )
            }
        }
    }
}
