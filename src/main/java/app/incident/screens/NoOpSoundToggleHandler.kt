/*
 * Supplies a (screen, enabled, signal type) sound-toggle callback whose invoke ignores every call,
 * for parameters that require one.
 */
package app.incident.screens

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class NoOpSoundToggleHandler : (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    override fun invoke(
        warningType: SignalScreens,
        isEnabled: Boolean,
        signalType: AlertSignalTypes
    ) {
        // no-op
    }
}
