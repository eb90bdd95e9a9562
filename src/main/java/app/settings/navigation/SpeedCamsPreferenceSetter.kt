/*
 * Stores the speed camera too-fast signal preference, then refreshes the warnings view model.
 */
package app.settings.navigation

import app.settings5.AppPreferences
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class SpeedCamsPreferenceSetter(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    /**
     * Only SPEED_CAMS maps to signalPaalWhenTooFast; any other screen passes a null key, and
     * refreshState runs afterwards in every case.
     */
    override fun invoke(p1: SignalScreens, p2: Boolean) { AppPreferences.putBooleanPref(receiver.application, when (p1){SignalScreens.SPEED_CAMS->AppPreferences.signalPaalWhenTooFast;else->null}, p2); receiver.refreshState() }
}
