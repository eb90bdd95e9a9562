/*
 * Forwards a screen and flag to setApproachWarningEnabled, turning that screen's approach warning
 * on or off.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenDisableSetter(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    override fun invoke(p1: SignalScreens, p2: Boolean) = receiver.setApproachWarningEnabled(p1, p2)
}
