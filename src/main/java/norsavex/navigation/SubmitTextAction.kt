/*
 * Writes submitted text straight into the activation view model's phone number state, replacing
 * whatever it held.
 */
package norsavex.navigation

import app.feature.payment.ActivationViewModel

class SubmitTextAction(
    @JvmField val norsavexState: ActivationViewModel
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        norsavexState.phoneNumberState.value = it
    }
}
