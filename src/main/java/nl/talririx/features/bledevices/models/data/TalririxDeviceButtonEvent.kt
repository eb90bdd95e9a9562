/*
 * Parcelable record of one button press or release on a BLE device, with its time and device type.
 * The button and event are raw bytes matched against the companion constants, and toString renders
 * them as text. The Parcel constructor and writeToParcel must use the same field order.
 */
package nl.talririx.features.bledevices.models.data

import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.util.Date
import nl.talririx.managers.ble.BleDeviceType

data class TalririxDeviceButtonEvent(val button: Byte, val buttonEvent: Byte, val time: Long, val deviceType: BleDeviceType) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them. Device type travels as an enum
     * ordinal, so reordering BleDeviceType entries breaks parcels, and an out-of-range ordinal
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte(),
        parcel.readByte(),
        parcel.readLong(),
        BleDeviceType.entries[parcel.readInt()]
    )

    fun isRedButton(): Boolean = button == BUTTON_RED

    fun isBlueButton(): Boolean = button == BUTTON_BLUE

    fun isReleased(): Boolean = buttonEvent == EVENT_RELEASED

    fun isPushed(): Boolean = buttonEvent == EVENT_PUSHED

    private fun getHumanReadableTimeString(epochMilliseconds: Long): String {
        return DateFormat.getDateTimeInstance().format(Date(epochMilliseconds))
    }

    override fun toString(): String {
        val timeString = getHumanReadableTimeString(epochMilliseconds = time)
        // For example, button 1 with event 0 prints "pushed blue at …", and an event byte of 1
        // matches neither constant and prints "unknown event".
        val eventString = if (isPushed()) PUSHED else if (isReleased()) RELEASED else UNKNOWN_EVENT
        val buttonString = if (isRedButton()) RED else if (isBlueButton()) BLUE else UNKNOWN_BUTTON
        return "$eventString $buttonString at $timeString"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeByte(button)
        writeByte(buttonEvent)
        writeLong(time)
        writeInt(deviceType.ordinal)
    }

    /**
     * Compares all four fields, matching what hashCode combines, so equal events always hash
     * equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalririxDeviceButtonEvent) return false

        if (button != other.button) return false
        if (buttonEvent != other.buttonEvent) return false
        if (time != other.time) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    /**
     * Hashes combine with the multiplier 31 in field order, as a data class would.
     */
    override fun hashCode(): Int {
        var result = button.hashCode()
        result = 31 * result + buttonEvent.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + deviceType.hashCode()
        return result
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator through a
     * static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<TalririxDeviceButtonEvent> {

        /**
         * Button and event codes are separate byte spaces, so 0 means red for button but pushed
         * for buttonEvent.
         */
        const val BUTTON_RED = 0.toByte()
        const val BUTTON_BLUE = 1.toByte()
        const val EVENT_PUSHED = 0.toByte()
        const val EVENT_RELEASED = 2.toByte()

        private const val PUSHED = "pushed"
        private const val RELEASED = "released"
        private const val UNKNOWN_EVENT = "unknown event"
        private const val RED = "red"
        private const val BLUE = "blue"
        private const val UNKNOWN_BUTTON = "unknown button"

        override fun createFromParcel(parcel: Parcel): TalririxDeviceButtonEvent {
            return TalririxDeviceButtonEvent(parcel)
        }

        override fun newArray(size: Int): Array<TalririxDeviceButtonEvent?> {
            return arrayOfNulls(size)
        }
    }
}
