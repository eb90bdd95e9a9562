/*
 * Turns a screen and a boolean into a call to toggleWarningEnabled on the warnings view model,
 * with the arguments in the same order.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleAdapter(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    /**
     * Arguments other than receiver are discarded.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.toggleWarningEnabled(p1, p2)
    }
}
