package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class ScreenToggleHandler(private val viewModel: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    /**
     * Passes the flag as playTestSound's named isPremiumSignal argument, unlike ScreenDisableAction.
     */
    override fun invoke(p1: SignalScreens, p2: Boolean) = viewModel.playTestSound(p1, isPremiumSignal = p2)
}
