/*
 * Screen-and-flag callback whose invoke ignores both arguments and does nothing.
 */
package app.incident.screens

import nl.talririx.models.enums.SignalScreens

internal class IgnoreScreenChange : (SignalScreens, Boolean) -> Unit {
    override fun invoke(screen: SignalScreens, value: Boolean) {
    }
}
