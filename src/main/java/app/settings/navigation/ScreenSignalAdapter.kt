/*
 * Plays the warnings view model's test sound for whichever screen the callback receives, and does
 * nothing else.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenSignalAdapter(private val receiver: WarningsSettingsViewModel) :
    Function1<SignalScreens, Unit> {
    override operator fun invoke(p1: SignalScreens) {
        receiver.playTestSound(p1)
    }
}
