/*
 * Forwards screen and flag to toggleWarningEnabled unchanged. It matches SignalScreenFlagRefA but
 * has only the primary constructor.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenFlagRefC(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens, Boolean) -> Unit {
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        receiver.toggleWarningEnabled(screen, enabled)
    }
}
