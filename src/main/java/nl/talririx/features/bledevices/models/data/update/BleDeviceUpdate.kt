/*
 * Describes one firmware release offered for a BLE device, deserialized with Gson, and derives
 * from it the device type, the download and image file names, and whether this app build may
 * install it; instances sort by their version strings.
 */
package nl.talririx.features.bledevices.models.data.update

import com.google.gson.annotations.SerializedName

import nl.talririx.fmcore.data.enums.FMDeviceVersion

import versions.compareVersions

data class BleDeviceUpdate(
    val version: String,
    val required: Boolean,
    val device: String,
    val releasenotes: BleDeviceUpdateReleaseNotes? = null,
    val link: String,
    val firmware: String,
    @SerializedName("min_buildnr")
    val minBuildNumber: String? = null
) : Comparable<BleDeviceUpdate> {

    override fun compareTo(other: BleDeviceUpdate): Int = compareVersions(version, other.version)
    /**
     * Unrecognised device strings give null rather than a default type.
     */
    fun getDeviceType(): FMDeviceVersion? =
        when (device) {
            "fm.dot" -> FMDeviceVersion.DOT
            "fm.one" -> FMDeviceVersion.ONE
            "fm.two" -> FMDeviceVersion.TWO
            else -> null
        }

    /**
     * For example, device fm.one with version 1.2 gives fm.one-1.2-dfu.zip, and the image name
     * follows the same pattern.
     */
    val fileName: String
        get() = "$device-$version-dfu.zip"

    val imageFileName: String
        get() = "$device-$version-img.png"

    // Supported when no minimum build is given or this build (1224) meets it
    val isSupported: Boolean
        get() = minBuildNumber == null || 1224 >= minBuildNumber.toInt()
}
