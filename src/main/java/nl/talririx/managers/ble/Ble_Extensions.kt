/*
 * Maps each BleDeviceType one to one onto the ViewType of the same name.
 */
package nl.talririx.managers.ble

import app.report.ViewType

fun BleDeviceType.toRatingType(): ViewType =
  when (this) {
    BleDeviceType.FM_ONE -> ViewType.FM_ONE
    BleDeviceType.FM_TWO -> ViewType.FM_TWO
    BleDeviceType.FM_DOT -> ViewType.FM_DOT
  }
