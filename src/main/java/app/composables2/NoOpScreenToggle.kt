/*
 * Supplies a screen toggle callback whose invoke discards both its arguments.
 */
package app.composables2

import nl.talririx.models.enums.SignalScreens

internal class NoOpScreenToggle : Function2<SignalScreens, Boolean, Unit> {
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
    }
}
