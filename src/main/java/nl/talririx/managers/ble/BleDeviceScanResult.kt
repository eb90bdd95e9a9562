package nl.talririx.managers.ble

import bluetooth.BleDevice

/** Wrapper class to pair a [BleDeviceType] to a BluetoothDevice. */
data class BleDeviceScanResult(
  val bluetoothDevice: BleDevice,
  val bluetoothDeviceType: BleDeviceType,
)
