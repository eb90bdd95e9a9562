/*
 * Forwards screen and flag directly to toggleWarningEnabled. With only the primary constructor, it
 * behaves like SignalScreenFlagRefC.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenFlagRefE(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean) -> Unit {
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        receiver.toggleWarningEnabled(screen, enabled)
    }
}
