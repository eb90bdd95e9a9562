/*
 * Forwards each Bluetooth adapter state change to busBluetoothAdapterStatus and runs a retry that
 * switches the adapter off and on again. The retry action cancels the BLE notification, sets
 * pendingEnable and disables the adapter. When the STATE_OFF broadcast arrives, the flag is
 * cleared and the adapter is enabled again. The receiver is a singleton object, so pendingEnable
 * is shared by every registration, and register must run before either broadcast can be handled.
 */
package nl.talririx.receivers.bluetooth

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.log2.AppLog
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.eventbuses.busBluetoothAdapterStatus
import rge.tech.usuarios.R
import app.settings5.cancelBleNotification
import app.settings5.PermissionUtil

object BluetoothAdapterStateReceiver : BroadcastReceiver() {

    private const val TAG = "BluetoothAdapterStateReceiver"

    fun register(service: Service) {
        AppLog.log(TAG, "registering receiver...")
        val filter =
            IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                // The retry action shares this filter, so both paths reach the same object and see
                // the same pendingEnable flag.
                addAction(service.getString(R.string.intent_retry_fm_one_connection))
            }
        // Not exported, so other apps cannot send the retry action to this receiver.
        ContextCompat.registerReceiver(service, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        AppLog.log(TAG, "receiver registered successfully!")
    }

    // Set by the retry action: once the adapter reports it is off, it is enabled again
    private var pendingEnable: Boolean = false

    /**
     * Calling unregisterReceiver on a receiver that is not registered throws. The catch logs that
     * case instead of letting it escape.
     */
    fun unregister(service: Service) {
        AppLog.log(TAG, "unregistering receiver...")
        try {
            service.unregisterReceiver(this)
            AppLog.log(TAG, "receiver unregistered successfully!")
        } catch (e: Exception) {
            AppLog.logException("Exception while unregistering bluetooth adapter state receiver", e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or an intent without an action is ignored.
        val action = intent?.action ?: return

        // Handle Bluetooth state changes
        if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
            when (intent
                .getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_OFF -> {
                    busBluetoothAdapterStatus.post(BluetoothAdapterStatus.OFF)

                    // Only an off state that follows a retry enables the adapter again. A user
                    // switching Bluetooth off leaves the flag false, so the adapter stays off.
                    if (pendingEnable) {
                        // The flag is cleared before the permission check, so one retry yields at
                        // most one enable attempt.
                        pendingEnable = false
                        if (context != null && PermissionUtil.hasBluetoothPermissions(context)) {
                            val adapter =
                                (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                            // The adapter is nullable on devices without Bluetooth, so enable() is
                            // skipped there.
                            adapter?.enable()
                        }
                    }
                }

                BluetoothAdapter.STATE_TURNING_OFF ->
                    busBluetoothAdapterStatus.post(BluetoothAdapterStatus.TURNING_OFF)

                BluetoothAdapter.STATE_ON ->
                    busBluetoothAdapterStatus.post(BluetoothAdapterStatus.ON)

                BluetoothAdapter.STATE_TURNING_ON ->
                    busBluetoothAdapterStatus.post(BluetoothAdapterStatus.TURNING_ON)

                else -> {} // Ignore other states
            }
        }

        // Retry: turn the adapter off, it is turned on again when the off state arrives
        if (context != null && context.getString(R.string.intent_retry_fm_one_connection) == action) {
            cancelBleNotification(context)

            // The flag is set before disable(), so it is already true when the resulting STATE_OFF
            // broadcast arrives.
            pendingEnable = true

            if (PermissionUtil.hasBluetoothPermissions(context)) {
                val adapter =
                    (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                adapter?.disable()
            }
        }
    }
}
