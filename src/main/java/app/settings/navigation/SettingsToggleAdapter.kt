/*
 * Enables or disables a screen's warning by forwarding both arguments to toggleWarningEnabled on
 * the view model.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class SettingsToggleAdapter(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.toggleWarningEnabled(p1, p2)
    }
}
