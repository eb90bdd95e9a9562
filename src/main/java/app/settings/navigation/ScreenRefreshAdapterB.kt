/*
 * Two-argument callback that ignores both its screen and its boolean and only calls refreshState
 * on the warnings view model.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenRefreshAdapterB(private val receiver: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        receiver.refreshState()
    }
}
