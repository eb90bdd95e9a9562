/*
 * Wraps WarningsSettingsViewModel as a three-argument callback that forwards the screen, flag and
 * alert signal type to updateSoundSignal as given.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class AlertTypeToggleC(private val receiver: WarningsSettingsViewModel) : (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    /**
     * Keeps only receiver; arity, owner, name, signature and flags are accepted and dropped, so
     * both constructors behave alike.
     */
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(p1: SignalScreens, p2: Boolean, p3: AlertSignalTypes) = receiver.updateSoundSignal(p1, p2, p3)
}
