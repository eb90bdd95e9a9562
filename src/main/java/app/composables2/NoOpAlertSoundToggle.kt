/*
 * Supplies a sound-toggle callback that takes a screen, an on/off flag and an alert type, and does
 * nothing with them.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

internal class NoOpAlertSoundToggle : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(screens: SignalScreens, enabled: Boolean, types: AlertSignalTypes) {
    }
}
