/*
 * A single function object whose job depends on kind. Kind 0 sets the dialog description label on
 * a semantics receiver, and any other kind asks BleDeviceUpdater whether a device update is
 * unsupported.
 */
package ui.dialogs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.managers.ble.BleDeviceUpdater

private class DialogDescriptionSemantics(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // Kind 0 returns Unit from the assignment, and other kinds return isUnsupportedUpdate's
        // result. The receiver must match the cast for the chosen kind, or the call throws.
        return when (kind) {
            0 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription =
                    "roadbuddy dialog description"
            }

            else -> BleDeviceUpdater.isUnsupportedUpdate(receiver as BleDeviceUpdate)
        }
    }
}
