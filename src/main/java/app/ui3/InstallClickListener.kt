/*
 * Puts a module view into the installing state and asks the BLE manager to update the connected
 * device.
 */
package app.ui3

import android.view.View
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.views.ModularContentView

class InstallClickListener(private val moduleView: ModularContentView): View.OnClickListener {
    override fun onClick(v: View?) {
        val nv = moduleView
        // The state changes before the device update is requested.
        nv.setState(ModularContentView.State.INSTALLING)
        val c = nv.context
                    val devicemanager = BleDeviceManager.getInstance(c)
                    devicemanager.updateCurrentConnectedDevice(true)
    }
}
