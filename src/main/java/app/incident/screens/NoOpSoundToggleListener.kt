/*
 * Implements the three-argument sound-toggle function type with an empty invoke, so it can fill a
 * required callback parameter.
 */
package app.incident.screens

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class NoOpSoundToggleListener : (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    override fun invoke(
        warningType: SignalScreens,
        isEnabled: Boolean,
        signalType: AlertSignalTypes
    ) {
        // no-op
    }
}
