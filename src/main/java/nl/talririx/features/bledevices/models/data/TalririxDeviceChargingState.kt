/*
 * Charging states a device reports as integer codes, mapped back to entries by code.
 */
package nl.talririx.features.bledevices.models.data

enum class TalririxDeviceChargingState(val state: Int) {
    CONSUMING(0x00),
    CHARGING(0x01),
    CHARGING_DONE(0x02);

    companion object {
        /**
         * An unknown code such as 0x05 falls back to CONSUMING.
         */
        fun fromDeviceState(state: Int) = values().find { it.state == state } ?: CONSUMING
    }
}
