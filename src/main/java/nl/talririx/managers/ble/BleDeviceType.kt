package nl.talririx.managers.ble

/**
 * The Talririx Bluetooth devices. Parcelled by ordinal (TalririxDeviceButtonEvent), so the order
 * is fixed.
 */
enum class BleDeviceType {
    FM_ONE,
    FM_TWO,
    FM_DOT,
}
