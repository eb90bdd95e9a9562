/*
 * A private screen-and-flag handler that ignores both arguments.
 */
package app.menu.compose

import nl.talririx.models.enums.SignalScreens

private object NoOpSignalScreensHandlerThree : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(p1: SignalScreens, p2: Boolean) = Unit
}
