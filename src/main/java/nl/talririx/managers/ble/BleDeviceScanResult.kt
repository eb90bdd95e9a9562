package nl.talririx.managers.ble

import com.polidea.rxandroidble2.RxBleDevice

/** Wrapper class to pair a [BleDeviceType] to a BluetoothDevice. */
data class BleDeviceScanResult(
  val bluetoothDevice: RxBleDevice,
  val bluetoothDeviceType: BleDeviceType,
)
