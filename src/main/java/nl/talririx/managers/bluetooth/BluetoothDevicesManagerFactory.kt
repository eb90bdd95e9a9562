/*
 * Singleton function that creates a new BluetoothDevicesManager for each Context passed to it.
 */
package nl.talririx.managers.bluetooth

import android.content.Context

object BluetoothDevicesManagerFactory : (Context) -> BluetoothDevicesManager {
    override fun invoke(context: Context): BluetoothDevicesManager {
        return BluetoothDevicesManager(context)
    }
}
