/*
 * Each call plays the test sound for the given screens through
 * WarningsSettingsViewModel.playTestSound, with that method's defaults for any further parameters.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class WarningsSettingsDismissAdapter(private val receiver: WarningsSettingsViewModel) : (SignalScreens) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screens: SignalScreens) {
        receiver.playTestSound(screens)
    }
}
