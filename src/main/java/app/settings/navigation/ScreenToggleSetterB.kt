/*
 * Forwards a screen and flag straight to toggleWarningEnabled on the warnings view model.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleSetterB(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    override fun invoke(p1: SignalScreens, p2: Boolean) = receiver.toggleWarningEnabled(p1, p2)
}
