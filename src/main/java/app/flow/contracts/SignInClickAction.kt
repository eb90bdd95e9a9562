package app.flow.contracts

import nl.talririx.views.BlueGradientButton

/** Keeps the sign-in button at its measured width while it shows progress instead of its title. */
class SignInClickAction(private val button: BlueGradientButton) : () -> Unit {
    override fun invoke() {
        button.minimumWidth = button.measuredWidth
    }
}
