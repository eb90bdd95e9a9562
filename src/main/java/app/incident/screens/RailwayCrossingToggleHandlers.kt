package app.incident.screens

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

/*
 * The railway crossing screen's two switch handlers as its Kotlin content names them (SignalScreenToggleHandler.java
 * and AlertSignalToggleHandler.java hold the same classes decompiled, which Kotlin can't call by parameter name).
 */

/** The warning switch: the new value goes to the screen's toggle; switching on plays the test sound. */
class SignalScreenToggleHandler(
    private val onToggleWarning: (SignalScreens, Boolean) -> Unit,
    private val warningState: BasicWarningUIState,
    private val onPlayTestSound: (SignalScreens) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onToggleWarning(warningState.screenType, enabled)
        if (enabled) onPlayTestSound(SignalScreens.RAILWAY_CROSSING)
    }
}

/** The sound switch: on selects the default signal, off silences it; switching on plays the test sound. */
class AlertSignalToggleHandler(
    private val onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val warningState: BasicWarningUIState,
    private val onPlayTestSound: (SignalScreens) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onToggleSound(warningState.screenType, false, if (enabled) AlertSignalTypes.DEFAULT else AlertSignalTypes.SILENT)
        if (enabled) onPlayTestSound(SignalScreens.RAILWAY_CROSSING)
    }
}
