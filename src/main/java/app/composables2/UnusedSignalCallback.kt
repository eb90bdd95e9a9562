/*
 * Provides a three-argument callback taking a signal screen, an enabled flag and an alert type.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class UnusedSignalCallback : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(screen: SignalScreens, enabled: Boolean, type: AlertSignalTypes) {
        // Ignores all of its arguments.
    }
}
