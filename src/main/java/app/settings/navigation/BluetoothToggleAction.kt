/*
 * Callback for the auto-start screen that hides the Bluetooth pairing dialog and reports the
 * paired-device state to analytics.
 */
package app.settings.navigation

import app.analytics2.AnalyticsLogger
import autostart.AutoStartViewModel
import nl.talririx.fmcore.data.model.StringParam

internal class BluetoothToggleAction(private val receiver: AutoStartViewModel) : () -> Unit {
    constructor(arity: Int, receiver: AutoStartViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke() {
        // Cleared first, so the dialog closes whatever the analytics step does.
        receiver.showPairDialog.value = false
        val a = !receiver.pairedBluetoothDevices.value.isEmpty()
        val b = !receiver.pairedBluetoothDevices.value.isEmpty()
        // The logged value is "true" when the paired device list is non-empty, else "false".
        if (a != b) AnalyticsLogger.logEventWithParams(receiver.application, "settings_auto_start_action_bluetooth_toggle", StringParam("value", (!receiver.pairedBluetoothDevices.value.isEmpty()).toString()))
    }
}
