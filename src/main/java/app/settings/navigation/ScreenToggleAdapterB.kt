/*
 * Forwards a screen and its enabled flag, unchanged, to the warnings view model's
 * toggleWarningEnabled.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleAdapterB(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    /**
     * Only receiver is stored, and the remaining five arguments have no effect.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.toggleWarningEnabled(p1, p2)
    }
}
