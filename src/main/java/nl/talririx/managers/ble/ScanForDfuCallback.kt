/*
 * A BleDeviceScanner.Callback that does no filtering, ordering or thread switching of its own:
 * each of its four methods hands its arguments unchanged to the wrapped callback, so results
 * arrive exactly as the scanner reports them.
 */
package nl.talririx.managers.ble

import nl.talririx.models.enums.ble.BleScanType

/** Passes every scan callback on to [callback]. */
class ScanForDfuCallback(
  private val callback: BleDeviceScanner.Callback
) : BleDeviceScanner.Callback {
  override fun onDfuResult(dfuResult: BleDeviceScanResult) {
    callback.onDfuResult(dfuResult)
  }

  override fun onScanError(scanType: BleScanType) {
    callback.onScanError(scanType)
  }

  override fun onScanResult(scanType: BleScanType, bluetoothDevices: List<BleDeviceScanResult>) {
    callback.onScanResult(scanType, bluetoothDevices)
  }

  override fun onScanTimedOut(scanType: BleScanType) {
    callback.onScanTimedOut(scanType)
  }
}
