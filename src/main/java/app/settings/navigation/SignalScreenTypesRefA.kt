/*
 * Forwards a screen, an enabled flag and an AlertSignalTypes value, in that order and unchanged,
 * to updateSoundSignal on the held view model. The six-argument constructor keeps only receiver.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenTypesRefA(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screen: SignalScreens, enabled: Boolean, type: AlertSignalTypes) {
        receiver.updateSoundSignal(screen, enabled, type)
    }
}
