/*
 * Passes each screen and enabled flag unchanged to toggleWarningEnabled on the held view model.
 * The six-argument constructor discards every argument except receiver.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenFlagRefA(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        receiver.toggleWarningEnabled(screen, enabled)
    }
}
