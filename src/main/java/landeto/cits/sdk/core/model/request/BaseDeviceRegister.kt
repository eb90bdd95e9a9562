/*
 * Builds the JSON body of a device registration message. generateRegistration is the public entry
 * point: it writes the type, session and priority fields and delegates to the private deviceInfo
 * and vehicleInfo builders, and vehicleInfo in turn calls vehicleMetadata. The device and vehicle
 * builders fall back to fixed default values when their input is null, and the optional fields are
 * written only when they are non-null. The class is open, so subclasses can reuse
 * generateRegistration and supply their own type string.
 */
package landeto.cits.sdk.core.model.request

import org.json.JSONObject

open class BaseDeviceRegister {

    /**
     * Null input yields fixed defaults; otherwise OS and type are copied, and deviceID is added
     * only when present, so consumers cannot assume that key exists.
     */
    private fun deviceInfo(deviceInfo: DeviceInfo?): JSONObject =
        JSONObject().apply {
            if (deviceInfo == null) {
                put("deviceOS", "Android")
                put("deviceType", "testDevice")
            } else {
                put("deviceOS", deviceInfo.deviceOS)
                put("deviceType", deviceInfo.deviceType)
                if (deviceInfo.deviceId != null) put("deviceID", deviceInfo.deviceId)
            }


        }

    /**
     * The vehicleMetadata key is written in both branches, holding an empty JSON object when no
     * metadata is given, so readers can rely on the key being present.
     */
    private fun vehicleInfo(
        vehicleInfo: VehicleInfo?,
        vehicleMetaData: VehicleMetaData?,
        fleetClientId: String?
    ): JSONObject =
        JSONObject().apply {
            if (vehicleInfo == null) {
                put("vehicleType", "Car")
                put("vehicleSubType", "")
                put("vehicleWeight", 1234)
                put("vehicleWidth", 2)
                put("vehicleLength", 2.11)
                put("vehicleHeight", 1.55)
            } else {
                put("vehicleType", vehicleInfo.vehicleType)
                put("vehicleSubType", vehicleInfo.vehicleSubType)
                put("vehicleWeight", vehicleInfo.vehicleWeight)
                put("vehicleWidth", vehicleInfo.vehicleWidth)
                put("vehicleLength", vehicleInfo.vehicleLength)
                put("vehicleHeight", vehicleInfo.vehicleHeight)
            }
            put(
                "vehicleMetadata",
                if (vehicleMetaData != null) vehicleMetadata(
                    vehicleMetaData,
                    fleetClientId
                ) else JSONObject()
            )
        }


    private fun vehicleMetadata(vehicleMetaData: VehicleMetaData, fleetClientId: String?) =
        JSONObject().apply {
            put(
                "logistics",
                JSONObject().apply {
                    put(
                        "adr",
                        JSONObject().apply {
                            put("hazardIdentificationNumber", vehicleMetaData.hazardIdentificationNumber)
                            put("unNumber", vehicleMetaData.unNumber)
                        }
                    )
                }
            )
            // axlesCount and euroClass are written unconditionally, unlike the null-guarded fields
            // that follow.
            put("axlesCount", vehicleMetaData.axlesCount)
            put("euroClass", vehicleMetaData.euroClass)
            if (vehicleMetaData.sirenActivated != null) put("sirenActivated", vehicleMetaData.sirenActivated)
            if (vehicleMetaData.lightBarActivated != null) put("lightBarActivated", vehicleMetaData.lightBarActivated)
            if (vehicleMetaData.shareTripInformation != null) put("shareTripInformation", vehicleMetaData.shareTripInformation)
            // Fleet_Talvera and Fleet_ClientID are written together or not at all: a fleet value
            // without a client id, or the reverse, is dropped.
            if (vehicleMetaData.fleetTalveRa != null && fleetClientId != null) {
                put("Fleet_Talvera", vehicleMetaData.fleetTalveRa)
                put("Fleet_ClientID", fleetClientId)
            }
            if (vehicleMetaData.serviceVehicleIsActive != null) put("serviceVehicleIsActive", vehicleMetaData.serviceVehicleIsActive)
            if (vehicleMetaData.lineNumber != null) put("lineNumber", vehicleMetaData.lineNumber)
            if (vehicleMetaData.busNumber != null) put("busNumber", vehicleMetaData.busNumber)
            if (vehicleMetaData.agencyID != null) put("agencyID", vehicleMetaData.agencyID)
            if (vehicleMetaData.convoyID != null) put("convoyID", vehicleMetaData.convoyID)
            if (vehicleMetaData.tollEnabled != null) put("tollEnabled", vehicleMetaData.tollEnabled)
        }


    fun generateRegistration(
        type: String?,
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
    ) = JSONObject().apply {
        put("type", type)
        put("vehicleInfo", vehicleInfo(vehicleInfo, vehicleMetaData, fleetClientId))
        put("deviceInfo", deviceInfo(deviceInfo))
        put("clientType", clientInfo.toJSONObject())
        // sessionId is passed without a null check; org.json's put removes the key when the value
        // is null, so a null session leaves no sessionID field.
        put("sessionID", sessionId)
        put("isPriority", isPriority)
        // userID, clientId and clientSecret are optional and appear only when non-null.
        userId?.let { put("userID", it) }
        clientId?.let {put("clientId", it)}
        clientSecret?.let {put("clientSecret", it)}
    }



}
