/*
 * Each call hands the screen and boolean to the warnings view model's toggleWarningEnabled,
 * unchanged.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleAdapterD(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.toggleWarningEnabled(p1, p2)
    }
}
