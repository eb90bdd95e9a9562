/*
 * Does the same three-argument forwarding to updateSoundSignal as SignalScreenTypesRefA. Its
 * six-argument constructor ignores arity, owner, name, signature and flags and delegates with
 * receiver alone.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenTypesRefC(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screen: SignalScreens, enabled: Boolean, type: AlertSignalTypes) {
        receiver.updateSoundSignal(screen, enabled, type)
    }
}
