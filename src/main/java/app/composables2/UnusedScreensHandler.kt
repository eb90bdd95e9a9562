/*
 * Takes a screen and a flag and does nothing with them.
 */
package app.composables2

import nl.talririx.models.enums.SignalScreens

class UnusedScreensHandler : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(p1: SignalScreens, p2: Boolean) {

    }
}
