/*
 * Adapts a screen-and-flag callback to playTestSound on the held view model, so UI code that
 * expects two arguments can trigger the test sound. The six-argument constructor keeps only
 * receiver.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenDefaultRefB(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    // The Boolean argument is ignored; false is always passed on.
    override fun invoke(screenType: SignalScreens, enabled: Boolean) {
        receiver.playTestSound(screenType, false)
    }
}
