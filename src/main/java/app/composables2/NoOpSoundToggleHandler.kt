/*
 * A callback object taking a screen, a flag and an alert type; invoke ignores all three.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class NoOpSoundToggleHandler : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(
        screen: SignalScreens,
        enabled: Boolean,
        alertType: AlertSignalTypes
    ) {
    }

}
