/*
 * Routes pushed device button events to the emergency call sheet while it is showing and its type
 * is not CALL112.
 */
package app.ui.clicklisteners

import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent

class DeviceButtonHandler(private val sheet: EmergencyCallSheet) : (TalririxDeviceButtonEvent) -> (Unit) {

    override fun invoke(it: TalririxDeviceButtonEvent) {
        if (sheet.isShowing && sheet.callType != EmergencyCallSheet.CallType.CALL112 && it.isPushed()) {
            if (it.isBlueButton()) {
                // Blue passes true and red passes false; other buttons are ignored.
                sheet.handleDeviceButton(true)
            } else if (it.isRedButton()) {
                sheet.handleDeviceButton(false)
            }
        }
    }
}
