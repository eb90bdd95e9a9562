/*
 * Forwards the given screen to the warnings view model's playTestSound; nothing is reset here.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenSignalResetAdapter(private val receiver: WarningsSettingsViewModel) :
    Function1<SignalScreens, Unit> {
    override operator fun invoke(p1: SignalScreens) {
        receiver.playTestSound(p1)
    }
}
