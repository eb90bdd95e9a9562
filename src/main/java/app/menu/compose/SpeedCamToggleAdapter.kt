package app.menu.compose

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

/** Forwards a sound toggle of a speed camera signal type; the toggle state is always reported as enabled. */
internal class SpeedCamToggleAdapter(
    private val onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
) : (Boolean, AlertSignalTypes) -> Unit {

    /**
     * The screen is fixed to speed cameras. Only the alert signal type varies per row.
     */
    override fun invoke(enabled: Boolean, alertSignalType: AlertSignalTypes) {
        onToggleSound(SignalScreens.SPEED_CAMS, true, alertSignalType)
    }
}
