package nl.talririx.models.enums

/** The Bluetooth adapter states BluetoothAdapterStateReceiver posts on busBluetoothAdapterStatus. */
enum class BluetoothAdapterStatus {
    OFF,
    TURNING_ON,
    ON,
    TURNING_OFF,
}
