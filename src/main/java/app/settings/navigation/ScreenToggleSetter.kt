/*
 * Forwards a screen and flag straight to setSelfWarningEnabled on the warnings view model.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleSetter(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    /**
     * Keeps only receiver; the other descriptor arguments are accepted and dropped.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(p1: SignalScreens, p2: Boolean) = receiver.setSelfWarningEnabled(p1, p2)
}
