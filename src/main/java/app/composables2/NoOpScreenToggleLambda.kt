/*
 * A screen toggle callback that ignores both arguments and does nothing.
 */
package app.composables2

import nl.talririx.models.enums.SignalScreens

internal class NoOpScreenToggleLambda : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(p1: SignalScreens, p2: Boolean) {}
}
