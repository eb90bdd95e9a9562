/*
 * Takes a screen and a flag but uses neither; each call only asks the warnings view model to
 * refresh its state.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenRefreshAdapter(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.refreshState()
    }
}
