/*
 * Accepts a screen, a flag and an alert type and ignores all three, giving a do-nothing callback
 * of that shape.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class UnusedArgsCallback() : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(
        p1: SignalScreens,
        p2: Boolean,
        p3: AlertSignalTypes
    ) {
        //do nothing
    }

}
