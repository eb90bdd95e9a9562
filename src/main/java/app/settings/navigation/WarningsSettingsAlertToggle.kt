/*
 * Forwards its three arguments, in order, to WarningsSettingsViewModel.updateSoundSignal, the same
 * call WarningsSettingsAlertSetter makes.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class WarningsSettingsAlertToggle(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    /**
     * Only receiver is kept; the other constructor arguments are discarded.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screens: SignalScreens, enabled: Boolean, type: AlertSignalTypes) {
        receiver.updateSoundSignal(screens, enabled, type)
    }
}
