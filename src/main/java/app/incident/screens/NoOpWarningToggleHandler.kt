/*
 * Implements the two-argument warning-toggle callback type with a body that discards both
 * arguments.
 */
package app.incident.screens

import nl.talririx.models.enums.SignalScreens

class NoOpWarningToggleHandler : (SignalScreens, Boolean) -> Unit {
    override operator fun invoke(warningType: SignalScreens, enabled: Boolean) {
        // no-op
    }
}
