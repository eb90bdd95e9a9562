/*
 * Accepts a screen, a flag and an alert signal type, and does nothing with any of them.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class UnusedScreensTypesHandler : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(
        p1: SignalScreens,
        p2: Boolean,
        p3: AlertSignalTypes
    ) {

    }
}
