package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenBooleanLambda(
    val viewModel: WarningsSettingsViewModel,
) : Function2<SignalScreens, Boolean, Unit> {
    /**
     * Passes the flag through as isPremiumSignal when playing the screen's test sound.
     */
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        viewModel.playTestSound(screen, isPremiumSignal = enabled)
    }
}
