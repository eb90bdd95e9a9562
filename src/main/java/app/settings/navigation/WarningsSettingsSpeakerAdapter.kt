/*
 * Passes screens and flag unchanged to WarningsSettingsViewModel.toggleWarningEnabled, so that
 * method works as a (SignalScreens, Boolean) -> Unit callback.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class WarningsSettingsSpeakerAdapter(private val receiver: WarningsSettingsViewModel) : (SignalScreens,Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
        receiver.toggleWarningEnabled(screens, enabled)
    }
}
