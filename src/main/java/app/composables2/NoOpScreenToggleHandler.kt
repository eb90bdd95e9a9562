/*
 * A screen-and-flag callback object whose invoke ignores both arguments and does nothing.
 */
package app.composables2

import nl.talririx.models.enums.SignalScreens

class NoOpScreenToggleHandler : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(
        screen: SignalScreens,
        enabled: Boolean
    ) {

    }

}
