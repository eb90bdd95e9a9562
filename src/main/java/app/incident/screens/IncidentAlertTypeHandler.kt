package app.incident.screens

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

// Forwards an alert type toggle to the incident screen, ignoring the boolean argument
class IncidentAlertTypeHandler(
    val onToggleWarning: (SignalScreens, Boolean, AlertSignalTypes) -> Unit
) : (Boolean, AlertSignalTypes) -> Unit {
    override fun invoke(p1: Boolean, p2: AlertSignalTypes) {
        // The screen is always INCIDENT and the flag is always false, whatever p1 holds. Only the
        // alert type is forwarded.
        onToggleWarning(
            SignalScreens.INCIDENT,
            false,
            p2,
        )
    }
}
