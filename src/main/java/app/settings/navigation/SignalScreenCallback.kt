/*
 * Plays a screen's test sound with false as the second argument, ignoring the boolean the callback
 * receives.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class SignalScreenCallback(val owner: WarningsSettingsViewModel) :
    Function2<SignalScreens, Boolean, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean) {
        owner.playTestSound(p1, false)
    }
}
