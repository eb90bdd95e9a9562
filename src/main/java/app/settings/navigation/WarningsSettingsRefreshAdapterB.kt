/*
 * Like WarningsSettingsRefreshAdapter, it drops both arguments and runs refreshState on each call.
 */
package app.settings.navigation

import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class WarningsSettingsRefreshAdapterB(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    /**
     * Keeps receiver and discards the other constructor arguments.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
        receiver.refreshState()
    }
}
