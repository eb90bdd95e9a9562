/*
 * Describes a vehicle profile as a set of mutable properties that CarVehicleProfile and
 * MotorcycleVehicleProfile implement as Room columns, plus a computed FleetMetadata and a trailer
 * flag that can be read and set.
 */
package nl.talririx.fmcore.data.model.vehicle

import landeto.cits.sdk.core.model.data.FleetMetadata
import java.util.Date

interface BaseVehicleProfile {
    var admissionDate: Date
    var alwaysHasASpeedLimit: Boolean
    var costPerKm: Float
    var emissionClass: String
    val fleetMetadata: FleetMetadata
    var fuelType: String
    var height: Float
    var id: Int

    /**
     * Nullable: a car returns its hasTrailer value, and a motorcycle always returns null.
     */
    val isTrailerEnabled: Boolean?
    var length: Float
    var licensePlate: String
    var licensePlateCountry: Int
    var make: String
    var model: String
    var odometerValue: Double
    var vehicleType: VehicleType
    var visible: Boolean
    var weight: Float
    var width: Float
    var isDefault: Boolean
    var isTalveRaProfile: Boolean

    /**
     * Pairs with isTrailerEnabled despite the different name.
     */
    fun setTrailerValue(boolean: Boolean)

    companion object {
        // The default costPerKm in both profile constructors.
        const val DEFAULT_COST_PER_KM = 0.23f
    }
}
