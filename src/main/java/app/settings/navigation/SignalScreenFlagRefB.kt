/*
 * Does the same forwarding as SignalScreenFlagRefA: screen and flag go straight to
 * toggleWarningEnabled, and the longer constructor keeps only receiver, so either class can be
 * handed to callers.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenFlagRefB(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        receiver.toggleWarningEnabled(screen, enabled)
    }
}
