package landeto.cits.sdk.core.model.data

import com.google.gson.Gson

/**
 * The vehicle, driver and dangerous-goods data a fleet client sends to the OBU (module
 * FLEET_META); the OBU answers whether it took it.
 */
data class FleetMetadata(
    val type: Int,
    val fleetClientId: String?,
    val vehicleParameters: VehicleParameters,
    val driverParameters: DriverParameters,
    val adrConfig: ADR,
) {
    /** The message as sent; null if it can't be written. */
    val jsonString: String?
        get() = try {
            Gson().toJson(this)
        } catch (e: Exception) {
            null
        }

    data class VehicleParameters(
        val weight: Float,
        val height: Float,
        val width: Float,
        val axles: Int,
        val euroClass: Int,
        val licensePlate: String,
        val make: String,
        val model: String,
        val costPerKm: Float,
        val odometerValue: Int,
    )

    data class DriverParameters(
        val driverId: String,
        val driverName: String,
        val ppId: String,
        val locationType: String,
    )

    data class ADR(
        val adrUnNumber: String,
        val adrTunnelCategory: String,
    )
}
