/*
 * Supplies a do-nothing callback with the screen, flag and alert-type shape that sound toggles
 * use.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

internal class NoOpScreenSoundToggle : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(screens: SignalScreens, enabled: Boolean, types: AlertSignalTypes) {
    }
}
