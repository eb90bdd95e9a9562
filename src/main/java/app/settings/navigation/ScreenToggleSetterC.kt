/*
 * Forwards a screen and flag straight to setSelfWarningEnabled on the warnings view model.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleSetterC(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    override fun invoke(p1: SignalScreens, p2: Boolean) = receiver.setSelfWarningEnabled(p1, p2)
}
