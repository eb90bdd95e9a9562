/*
 * Turns a single alert-signal choice into three screen callbacks, each tagged with
 * SignalScreens.MAXIMUM_SPEED. This lets a generic selector drive the maximum speed screen.
 */
package app.composables2

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

class AlertSignalCallback(
    val onMaximumSpeed: Function2<SignalScreens, Boolean, Unit>,
    val onLoudAlert: Function2<SignalScreens, Boolean, Unit>,
    val onToggleAlert: Function3<SignalScreens, Boolean, AlertSignalTypes, Unit>
) : Function2<Boolean, AlertSignalTypes, Unit> {

    override fun invoke(boolean: Boolean, soundAlertType: AlertSignalTypes) {
        onMaximumSpeed(SignalScreens.MAXIMUM_SPEED, boolean)
        // The toggle callback always receives true, whatever the boolean argument is.
        onToggleAlert(SignalScreens.MAXIMUM_SPEED, true, soundAlertType)
        // The loud flag is true only when the chosen type is LOUD. Any other type sends false.
        onLoudAlert(SignalScreens.MAXIMUM_SPEED, soundAlertType == AlertSignalTypes.LOUD)
    }
}
