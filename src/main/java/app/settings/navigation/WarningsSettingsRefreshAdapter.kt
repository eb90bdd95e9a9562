/*
 * Ignores both arguments and calls refreshState, so any (SignalScreens, Boolean) event can trigger
 * a refresh of WarningsSettingsViewModel.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class WarningsSettingsRefreshAdapter(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
        receiver.refreshState()
    }
}
