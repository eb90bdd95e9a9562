/*
 * Passes screen, flag and alert signal type straight to updateSoundSignal. It is identical to
 * SignalScreenTypesRefA except that only the primary constructor exists.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenTypesRefB(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    override fun invoke(screen: SignalScreens, enabled: Boolean, type: AlertSignalTypes) {
        receiver.updateSoundSignal(screen, enabled, type)
    }
}
