package pairing

import androidx.fragment.app.FragmentActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType

/**
 * The Bluetooth permission result of the pairing's activate screen (kind 0, the one branch of the
 * decompiled group in MultiLambda.kt that is constructed): once granted, a scan for FM ONE and
 * FM TWO devices starts; a denial does nothing. The group's other branches (a troubleshoot
 * screen's resume refresh, an alert activity's toast in composer form) have no caller here.
 */
class MultiLambda(target: Any, kind: Int) : (Any?, Any?) -> Unit {
    val kind = kind
    val target = target

    override fun invoke(p1: Any?, p2: Any?) {
        val activity = target as FragmentActivity
        val granted = p2 as Boolean
        if (granted) {
            BleDeviceManager.getInstance(activity).scanAndConnectNewDevice(
                filterTypes = listOf(BleDeviceType.FM_ONE, BleDeviceType.FM_TWO)
            )
        }
    }
}
