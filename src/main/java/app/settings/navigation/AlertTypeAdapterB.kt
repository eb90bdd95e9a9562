/*
 * Lets the warnings view model serve as a three-argument function: each call hands its screen,
 * flag and alert signal type straight to updateSoundSignal.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

internal class AlertTypeAdapterB(private val receiver: WarningsSettingsViewModel) :
    Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override operator fun invoke(p1: SignalScreens, p2: Boolean, p3: AlertSignalTypes) {
        receiver.updateSoundSignal(p1, p2, p3)
    }
}
