package landeto.cits.sdk.core.model.request

/**
 * Vehicle data a registration shares with the back end (its "vehicleMetadata" part). The
 * optional fields are sent only when set.
 */
data class VehicleMetaData(
    val hazardIdentificationNumber: String,
    val unNumber: String,
    val axlesCount: Int,
    val euroClass: Int,
    val sirenActivated: Boolean? = null,
    val lightBarActivated: Boolean? = null,
    val shareTripInformation: Boolean? = null,
    val fleetTalveRa: Boolean? = null,
    val serviceVehicleIsActive: Boolean? = null,
    val lineNumber: String? = null,
    val busNumber: String? = null,
    val agencyID: String? = null,
    val convoyID: String? = null,
    val tollEnabled: Boolean? = null,
)
