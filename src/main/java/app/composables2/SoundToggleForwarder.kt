/*
 * Turns a three-argument sound toggle into a two-argument callback by adding the screen type from
 * a warning state fixed when the forwarder is built.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

class SoundToggleForwarder(
    private val onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val warningState: BasicWarningUIState
) : Function2<Boolean, AlertSignalTypes, Unit> {
    override fun invoke(enabled: Boolean, types: AlertSignalTypes) {
        // The flag passed on is read from warningState.soundSignalCanBeLoud each time invoke runs,
        // and the alert types are forwarded unchanged.
        onToggleSound(warningState.screenType, warningState.soundSignalCanBeLoud, types)
    }
}
