/*
 * Forwards each screen to playTestSound on the held view model, like SignalScreenDefaultRefA but
 * without the extra constructor.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenDefaultRefC(private val receiver: WarningsSettingsViewModel) :
    (SignalScreens) -> Unit {
    override fun invoke(screenType: SignalScreens) {
        receiver.playTestSound(screenType)
    }
}
