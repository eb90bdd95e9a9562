/*
 * A (SignalScreens, Boolean) callback that ignores both arguments and does nothing.
 */
package app.incident.screens

import nl.talririx.models.enums.SignalScreens

class SignalScreenNoOpLambda : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(
        signalScreens: SignalScreens,
        isEnabled: Boolean,
    ) {
    }
}
