/*
 * Adapts a one-argument callback to WarningsSettingsViewModel.playTestSound. The six-argument
 * constructor ignores everything but receiver, so both constructors give identical behaviour.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenDefaultRefA(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screenType: SignalScreens) {
        receiver.playTestSound(screenType)
    }
}
