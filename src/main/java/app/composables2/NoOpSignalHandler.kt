/*
 * Accepts a signal screen and a flag and ignores both.
 */
package app.composables2

import nl.talririx.models.enums.SignalScreens

class NoOpSignalHandler : (SignalScreens, Boolean) -> Unit {
    override fun invoke(p1: SignalScreens, p2: Boolean) {}
}
