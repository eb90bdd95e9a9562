/*
 * Singleton that builds a metadata-update message by calling the inherited registration builder
 * with the fixed type "DeviceMetadataUpdate". Every other argument is passed through unchanged and
 * in the same order, so the resulting JSON has the same shape as a registration.
 */
package landeto.cits.sdk.core.model.request

object DeviceMetadataUpdate : BaseDeviceRegister(){
    
    const val TYPE = "DeviceMetadataUpdate"
    
    fun generateDeviceMetadataUpdate(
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
    ) = generateRegistration(
        TYPE,
        vehicleInfo,
        vehicleMetaData,
        deviceInfo,
        clientInfo,
        userId,
        fleetClientId,
        sessionId,
        isPriority,
        clientId,
        clientSecret
    )

}
