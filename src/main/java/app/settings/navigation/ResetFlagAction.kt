/*
 * Opens the Bluetooth pairing dialog by setting showPairDialog to true; BluetoothToggleAction sets
 * it back to false.
 */
package app.settings.navigation

import autostart.AutoStartViewModel

internal class ResetFlagAction(private val receiver: AutoStartViewModel) : () -> Unit {
    constructor(arity: Int, receiver: AutoStartViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke() { receiver.showPairDialog.value = true }
}
