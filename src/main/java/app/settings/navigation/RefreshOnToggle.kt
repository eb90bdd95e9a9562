/*
 * Two-argument callback that ignores both the screen and the flag and only asks the warnings view
 * model to refresh its state.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class RefreshOnToggle(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(p1: SignalScreens, p2: Boolean) = receiver.refreshState()
}
