/*
 * Hands the received screen to the warnings view model's playTestSound.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenSignalUpdateAdapter(private val receiver: WarningsSettingsViewModel) :
    Function1<SignalScreens, Unit> {
    /**
     * Of the six arguments, only receiver is kept; arity, owner, name, signature and flags are
     * dropped.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: SignalScreens) {
        receiver.playTestSound(p1)
    }
}
