/*
 * Holds one Bluetooth LE device's identity, battery, charging and LED settings, and converts it to
 * and from JSON and to and from a Parcel. The companion functions keep all devices in one JSON
 * object under a single preference key, with each entry keyed by MAC address. They read the whole
 * object, rebuild entries through fromJSONObject, and write the whole object back after each
 * change. The instance getters map connection, charging and battery state to string and drawable
 * resources. writeToParcel and Creator must handle the fields in the same order, with the same 0/1
 * presence flags.
 */
package nl.talririx.features.bledevices.models.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.core.coroutines.isNotNullOrEmpty
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.LedOrientation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.models.enums.DeviceBatteryStatus
import org.json.JSONObject
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys
import update.DeviceUpdateChecker
import java.util.Locale

/**
 * macAddress is the only immutable property and is the key under which the entry is stored. Every
 * other property is mutable, so an instance used as a map key or set element changes its hash when
 * these are updated.
 */
data class BleDeviceInformation(
    val macAddress: String,
    var isConnected: Boolean? = false,
    var manufacturerName: String? = null,
    var modelNumber: String? = null,
    var serialNumber: String? = null,
    var firmwareRevision: String? = null,
    var softwareRevision: String? = null,
    var nickname: String? = null,
    var batteryStatus: DeviceBatteryStatus? = null,
    var batteryLevel: Int? = null,
    var version: FMDeviceVersion = FMDeviceVersion.ONE,
    var chargingStatus: TalririxDeviceChargingState? = null,
    var brightness: Brightness? = null,
    var orientation: LedOrientation? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BleDeviceInformation> = Creator()

        /**
         * The org.json optString returns an empty string for a missing key, so a field that was
         * null when saved reads back as "" rather than null. A JSON null reads back as the text
         * "null".
         */
        fun fromJSONObject(json: JSONObject): BleDeviceInformation {
            return BleDeviceInformation(
                json.optString("macAddress")
            ).apply {
                // A missing or null "isConnected" reads back as null; getBoolean throws if it is not a boolean.
                isConnected = if (json.isNull("isConnected")) null else json.getBoolean("isConnected")
                manufacturerName = json.optString("manufacturerName")
                modelNumber = json.optString("modelNumber")
                serialNumber = json.optString("serialNumber")
                firmwareRevision = json.optString("firmwareRevision")
                softwareRevision = json.optString("softwareRevision")
                nickname = json.optString("nickname", "")
                // toJSONObject writes batteryStatus.toString(), which is the text "null" when the
                // status is null. That text, a missing key and an empty value all map to HALF. Any
                // other unknown name makes valueOf throw IllegalArgumentException.
                val batteryStatusString = json.optString("batteryStatus", "HALF").let { status ->
                    if (status == null || status.isEmpty() || status == "null") {
                        "HALF"
                    } else {
                        status
                    }
                }
                batteryStatus = DeviceBatteryStatus.valueOf(batteryStatusString!!)
                // toJSONObject stores the level as a string, and optInt converts numeric strings,
                // so "80" becomes 80. Text that is not numeric becomes 0.
                if (json.has("batteryLevel")) {
                    batteryLevel = json.optInt("batteryLevel")
                }
                // A missing key defaults to "ONE". A name that matches no FMDeviceVersion constant
                // is caught and also falls back to ONE.
                version = try {
                    json.optString("version", FMDeviceVersion.ONE.toString()).let { FMDeviceVersion.valueOf(it!!) }
                } catch (e: Exception) { FMDeviceVersion.ONE }

                // A missing key reads as 0, which is also the value toJSONObject writes when
                // chargingStatus is null.
                chargingStatus = json.optInt("chargingStatus").let { state ->
                    TalririxDeviceChargingState.fromDeviceState(state)
                }

                // toJSONObject omits the key when brightness is null, so it reads as -1 and stays
                // null. Only values of 0 or more are passed to fromValue. The orientation block
                // below follows the same rule.
                brightness = json.optInt("brightness", -1).let { intValue ->
                    if (intValue > -1) {
                        Brightness.fromValue(intValue)
                    } else {
                        null
                    }
                }

                orientation = json.optInt("orientation", -1).let { intValue ->
                    if (intValue > -1) {
                        LedOrientation.fromValue(intValue)
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Each stored MAC is parsed as a 48-bit hex number, incremented by one and reformatted.
         * For example, "00:11:22:33:44:55" becomes 0x001122334456, then "1122334456", padded to
         * "001122334456", then "00:11:22:33:44:56". The regex inserts a colon after every pair
         * that is followed by another character. toLong throws NumberFormatException if the
         * address contains a character that is not hex.
         */
        fun getDFUAddresses(context: Context): List<String> {
            return getDeviceInfosAsList(context).map { deviceInfo ->
                deviceInfo.macAddress
                    .replace(":", "")
                    .toLong(16)
                    .plus(+1)
                    .let { java.lang.Long.toHexString(it).padStart(12, '0') }
                    .replace(".{2}(?=.)".toRegex(), "$0:")
                    .uppercase(Locale.ROOT)
            }
        }

        /**
         * The lookup is a linear scan with an exact, case-sensitive string comparison. It returns
         * null when no stored device matches.
         */
        fun getDeviceInfo(context: Context, macAddress: String): BleDeviceInformation? {
            return getDeviceInfosAsList(context).find { it.macAddress == macAddress }
        }

        /**
         * The JSONObject constructor throws JSONException if the stored text is not a JSON object.
         * Each value is parsed with fromJSONObject, and the map keys themselves are not used for
         * the result.
         */
        fun getDeviceInfosAsList(context: Context): List<BleDeviceInformation> {
            val jsonObject = JSONObject(PreferenceKeys.fmOneDevices.getString(context))

            return jsonObject.keys().asSequence()
                .map { deviceMacAddress ->
                    BleDeviceInformation.fromJSONObject(jsonObject.getJSONObject(deviceMacAddress))
                }
                .toList()
        }

        /**
         * Removing a MAC that is not stored leaves the object unchanged, but the whole object is
         * still written back.
         */
        fun removeDeviceInfo(context: Context, macAddress: String) {
            val preferenceKey = PreferenceKeys.fmOneDevices

            val jsonObject = JSONObject(preferenceKey.getString(context = context))

            jsonObject.remove(macAddress)

            preferenceKey.putString(context = context, value = jsonObject.toString())
        }

        /**
         * The incoming device replaces its stored entry completely, except for the nickname. If
         * the new nickname is null or empty, the previously stored one is kept.
         */
        fun persistDeviceInfo(context: Context, deviceInformation: BleDeviceInformation) {
            val preferenceKey = PreferenceKeys.fmOneDevices

            val jsonObject = JSONObject(preferenceKey.getString(context))
            val updatedJsonObject = deviceInformation.toJSONObject()


            // Check if the nickname should be updated, if we got one stored previously - get this one
            if (jsonObject.has(deviceInformation.macAddress)) {
                // The stored entry goes through fromJSONObject, so a stored nickname that is
                // absent comes back as "" and stays empty after the merge.
                val deviceInformationToMerge = fromJSONObject(jsonObject.getJSONObject(deviceInformation.macAddress))
                if (deviceInformation.nickname.isNullOrEmpty()) {
                    updatedJsonObject.put("nickname", deviceInformationToMerge.nickname)
                }
            }
            jsonObject.remove(deviceInformation.macAddress)
            jsonObject.put(deviceInformation.macAddress, updatedJsonObject)
            preferenceKey.putString(context = context, value = jsonObject.toString())
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each optional field is
     * preceded by an int that is 0 for null. Enums are restored by name with valueOf.
     */
    class Creator : Parcelable.Creator<BleDeviceInformation> {

        override fun createFromParcel(parcel: Parcel): BleDeviceInformation {
            return BleDeviceInformation(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceBatteryStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                FMDeviceVersion.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TalririxDeviceChargingState.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Brightness.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else LedOrientation.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BleDeviceInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null or empty serial shows "-". For a version other than TWO, a 20-character serial is cut
     * down to its last 15 characters. The result is inserted into the serial_number format string.
     */
    fun getSerialNumber(context: Context): String {
        val serial = serialNumber?.let { s ->
            if (s.isNullOrEmpty()) {
                null
            } else {
                // Version TWO shows the serial without trailing blanks; every other version its last 15 characters.
                if (version == FMDeviceVersion.TWO) {
                    s.trimEnd()
                } else {
                    s.takeLast(15)
                }
            }
        } ?: run {
            "-"
        }

        return context.getString(R.string.serial_number, serial)
    }

    /**
     * A null isConnected counts as disconnected here, so the disconnected icon is shown.
     */
    @DrawableRes
    fun getBatteryIcon(): Int {
        return if (isConnected == true && batteryStatus != null) {
            batteryStatus!!.icon
        } else {
            R.drawable.ic_device_battery_disconnected
        }
    }

    /**
     * Charging takes priority over the battery level, and a finished charge shows the full text.
     * Only the four listed statuses produce text. Any other status, or a device that is not
     * connected (including null), returns null.
     */
    fun getBatteryText(context: Context): String? {
        return if (isConnected == true) {
            if (chargingStatus == TalririxDeviceChargingState.CHARGING) {
                context.getString(R.string.battery_charging)
            } else if (chargingStatus == TalririxDeviceChargingState.CHARGING_DONE) {
                context.getString(R.string.fm_one_battery_full)
            } else if (listOf(DeviceBatteryStatus.EMPTY, DeviceBatteryStatus.LOW, DeviceBatteryStatus.HALF, DeviceBatteryStatus.FULL).contains(batteryStatus)) {
                context.getString(batteryStatus!!.title)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only an explicit false counts as disconnected here. With isConnected null and batteryStatus
     * LOW, the result is the warning icon. CHARGING is checked before the battery warning.
     */
    @DrawableRes
    fun getChargingIcon(): Int? {
        return if (isConnected == false) {
            null
        } else if (chargingStatus == TalririxDeviceChargingState.CHARGING) {
            R.drawable.ic_device_charging
        } else if (batteryStatus == DeviceBatteryStatus.EMPTY || batteryStatus == DeviceBatteryStatus.LOW) {
            R.drawable.ic_device_warning
        } else {
            null
        }
    }

    /**
     * The text is built from softwareRevision, not firmwareRevision.
     */
    fun getFirmwareVersion(context: Context): String {
        return context.getString(R.string.firmware_version, softwareRevision ?: "-")
    }

    /**
     * Every version other than ONE and TWO gets the dot image.
     */
    @DrawableRes
    fun getIcon(): Int {
        return if (this.version == FMDeviceVersion.ONE) {
            R.drawable.fm_one
        } else if (this.version == FMDeviceVersion.TWO) {
            R.drawable.ic_fm_two_img
        } else {
            R.drawable.fm_dot
        }
    }

    /**
     * The when expression has no else branch, so the compiler will require a branch for any new
     * FMDeviceVersion constant.
     */
    fun getName(context: Context): String {
        return if (this.nickname.isNotNullOrEmpty()) {
            this.nickname!!
        } else {
            when (this.version) {
                FMDeviceVersion.ONE -> context.getString(R.string.fm_one)
                FMDeviceVersion.TWO -> context.getString(R.string.fm_two)
                FMDeviceVersion.DOT -> context.getString(R.string.fm_dot)
            }
        }
    }

    fun getPlaceholderText(context: Context): String {
        return when (this.version) {
            FMDeviceVersion.ONE -> context.getString(R.string.fm_one)
            FMDeviceVersion.TWO -> context.getString(R.string.fm_two)
            FMDeviceVersion.DOT -> context.getString(R.string.fm_dot)
        }
    }

    fun getShortName(context: Context): String {
        return when (this.version) {
            FMDeviceVersion.ONE -> context.getString(R.string.fm_one_short)
            FMDeviceVersion.TWO -> context.getString(R.string.fm_two_short)
            FMDeviceVersion.DOT -> context.getString(R.string.fm_dot_short)
        }
    }

    /**
     * The checks run in priority order: not connected (including null), then charging, then a low
     * or empty battery, and otherwise the device name.
     */
    fun getTitleText(context: Context): String {
        return if (this.isConnected == true) {
            if (chargingStatus == TalririxDeviceChargingState.CHARGING) {
                context.getString(R.string.dot_settings_charging)
            } else if (batteryStatus == DeviceBatteryStatus.LOW || batteryStatus == DeviceBatteryStatus.EMPTY) {
                context.getString(R.string.dot_settings_nearly_empty)
            } else {
                getName(context)
            }
        } else {
            context.getString(R.string.dot_settings_disconnected)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all fourteen constructor properties, which matches the generated data-class
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BleDeviceInformation) {
            return macAddress == other.macAddress &&
                isConnected == other.isConnected &&
                manufacturerName == other.manufacturerName &&
                modelNumber == other.modelNumber &&
                serialNumber == other.serialNumber &&
                firmwareRevision == other.firmwareRevision &&
                softwareRevision == other.softwareRevision &&
                nickname == other.nickname &&
                batteryStatus == other.batteryStatus &&
                batteryLevel == other.batteryLevel &&
                chargingStatus == other.chargingStatus &&
                brightness == other.brightness &&
                orientation == other.orientation &&
                version == other.version
        } else {
            return false
        }
    }

    /**
     * Uses the same fields as equals, so equal objects always hash equally. A null property
     * contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + isConnected.hashCode()
        result = 31 * result + manufacturerName.hashCode()
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + firmwareRevision.hashCode()
        result = 31 * result + softwareRevision.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + batteryStatus.hashCode()
        result = 31 * result + batteryLevel.hashCode()
        result = 31 * result + chargingStatus.hashCode()
        result = 31 * result + brightness.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * Android's org.json removes a key when it is put with a null value. Null strings,
     * isConnected, brightness and orientation are therefore omitted. batteryStatus is written as
     * text, so a null status becomes "null". batteryLevel is written as a string, and a null
     * chargingStatus becomes 0.
     */
    fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("isConnected", isConnected)
        jsonObject.put("macAddress", macAddress)
        jsonObject.put("manufacturerName", manufacturerName)
        jsonObject.put("modelNumber", modelNumber)
        jsonObject.put("serialNumber", serialNumber)
        jsonObject.put("firmwareRevision", firmwareRevision)
        jsonObject.put("softwareRevision", softwareRevision)
        jsonObject.put("nickname", nickname)
        jsonObject.put("batteryStatus", batteryStatus.toString())
        batteryLevel?.let { jsonObject.put("batteryLevel", batteryLevel.toString()) }
        jsonObject.put("version", version.toString())
        jsonObject.put("chargingStatus", chargingStatus?.state ?: 0)
        jsonObject.put("brightness", brightness?.value)
        jsonObject.put("orientation", orientation?.value)

        return jsonObject
    }

    /**
     * The text leaves out chargingStatus, brightness and orientation.
     */
    override fun toString(): String {
        return "[macAddress $macAddress] [isConnected $isConnected] [manufacturerName $manufacturerName] [modelNumber $modelNumber]" +
            "[serialNumber $serialNumber] [firmwareRevision $firmwareRevision] [softwareRevision $softwareRevision] [nickname $nickname]" +
            " [batteryStatus $batteryStatus] [batteryLevel $batteryLevel] [version $version]"
    }

    /**
     * Returns true whenever DeviceUpdateChecker reports any available update for this device.
     */
    fun updateNeeded(context: Context): Boolean {
        return DeviceUpdateChecker.getAvailableUpdate(context, this) != null
    }

    /**
     * The write order must match Creator.createFromParcel exactly. Each nullable non-string field
     * is written as a flag (0 for absent, 1 for present), followed by its value when present.
     * Enums are written by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(macAddress)
            if (isConnected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The boolean is written as a second int after the presence flag.
                writeInt(if (isConnected!!) 1 else 0)
            }
            writeString(manufacturerName)
            writeString(modelNumber)
            writeString(serialNumber)
            writeString(firmwareRevision)
            writeString(softwareRevision)
            writeString(nickname)
            if (batteryStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(batteryStatus!!.name)
            }
            if (batteryLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(batteryLevel!!)
            }
            writeString(version.name)
            if (chargingStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(chargingStatus!!.name)
            }
            if (brightness == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(brightness!!.name)
            }
            if (orientation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(orientation!!.name)
            }
        }
    }
}
