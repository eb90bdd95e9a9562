/*
 * Saves the preference for signalling while driving the wrong way, then refreshes the warnings
 * view model.
 */
package app.settings.navigation

import app.settings5.PreferenceKeys
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class WrongWayDriverAlertK(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    /**
     * Only WRONG_WAY_DRIVER yields signalOnDrivingWrongWay; for other screens the safe call skips
     * the write, yet refreshState still runs.
     */
    override fun invoke(p1: SignalScreens, p2: Boolean) { when (p1){SignalScreens.WRONG_WAY_DRIVER->PreferenceKeys.signalOnDrivingWrongWay;else->null}?.putBoolean2(receiver.application, p2); receiver.refreshState() }
}
