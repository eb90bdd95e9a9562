/*
 * One-argument callback that plays the test sound for the given signal screen, leaving every other
 * playTestSound parameter at its default.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenDisableAction(private val receiver: WarningsSettingsViewModel) : (SignalScreens) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(p1: SignalScreens) = receiver.playTestSound(p1)
}
