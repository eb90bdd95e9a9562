/*
 * Registration fills in the DeviceRegistration type and hands all other registration fields to the
 * type-taking generateRegistration inherited from BaseDeviceRegister, so callers never pass the
 * type themselves.
 */
package landeto.cits.sdk.core.model.request

import org.json.JSONObject

/**
 * Builds device registration payloads
 */
object Registration: BaseDeviceRegister() {
    const val TYPE = "DeviceRegistration"

    fun generateRegistration(
        vehicleInfo: VehicleInfo?,
        vehicleMetaData: VehicleMetaData?,
        deviceInfo: DeviceInfo?,
        clientInfo: ClientInfo,
        userId: String?,
        fleetClientId: String?,
        sessionId: String?,
        isPriority: Boolean,
        clientId: String?,
        clientSecret: String?
    ): JSONObject {
        // Every argument is forwarded by name without change.
        return generateRegistration(
            type = TYPE,
            vehicleInfo = vehicleInfo,
            vehicleMetaData = vehicleMetaData,
            deviceInfo = deviceInfo,
            clientInfo = clientInfo,
            userId = userId,
            fleetClientId = fleetClientId,
            sessionId = sessionId,
            isPriority = isPriority,
            clientId = clientId,
            clientSecret = clientSecret
        )
    }
}
