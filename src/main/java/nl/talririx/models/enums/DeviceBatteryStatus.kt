package nl.talririx.models.enums

/**
 * Battery level a Talririx device reports; stored by name.
 */
enum class DeviceBatteryStatus {
    FULL,
    HALF,
    LOW,
    EMPTY,
}
