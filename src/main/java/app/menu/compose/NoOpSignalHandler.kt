package app.menu.compose

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

/** Signal handler that ignores its arguments. */
internal class NoOpSignalHandler : (SignalScreens, Boolean, AlertSignalTypes) -> Unit {
    /**
     * Matches the three-argument signal callback type for places where selecting a signal should
     * do nothing.
     */
    override fun invoke(screenType: SignalScreens, soundSignalCanBeLoud: Boolean, warningSound: AlertSignalTypes) {
        // no-op in this view
    }
}
