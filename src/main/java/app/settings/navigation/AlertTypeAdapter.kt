/*
 * Passes a screen, a flag and an alert signal type, in that order and unchanged, to the warnings
 * view model's updateSoundSignal.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class AlertTypeAdapter(private val receiver: WarningsSettingsViewModel) :
    Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    /**
     * Keeps only receiver; the other five arguments are ignored.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: SignalScreens, p2: Boolean, p3: AlertSignalTypes) {
        receiver.updateSoundSignal(p1, p2, p3)
    }
}
