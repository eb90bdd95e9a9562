package app.incident.screens

import nl.talririx.models.enums.SignalScreens

// Callback that ignores the given screen
class UnusedScreenCallback : (SignalScreens) -> Unit {
    /**
     * The body is empty, so the screen value is dropped.
     */
    override fun invoke(screens: SignalScreens) {
    }
}
