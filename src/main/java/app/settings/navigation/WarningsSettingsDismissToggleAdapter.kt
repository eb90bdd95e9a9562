package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

/**
 * The enabled flag is ignored. Every call plays the test sound with isPremiumSignal = false.
 */
class WarningsSettingsDismissToggleAdapter(private val receiver: WarningsSettingsViewModel) : (SignalScreens,Boolean) -> Unit {
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
        receiver.playTestSound(screens, isPremiumSignal = false)
    }
}
