/*
 * Describes a device; the registration builder reads only deviceOS, deviceType and deviceId.
 */
package landeto.cits.sdk.core.model.request

data class DeviceInfo(
    val deviceOS: String,
    val deviceType: String,
    val deviceId: String? = null,
    val deviceAndroidVersionRelease: String? = null,
    val deviceAndroidVersionSdk: Int? = null
)
