/*
 * Room entity for a motorcycle profile, with the same columns as CarVehicleProfile but without
 * hasTrailer, trailerWeight and isEditable. fleetMetadata converts the current fields into an SDK
 * FleetMetadata in the same way as for a car. The trailer accessors report no value and store
 * nothing. fromOlderForm rebuilds a profile from the older stored form. A default id of 0 lets
 * Room generate the key on insert.
 */
package nl.talririx.fmcore.data.model.vehicle

import androidx.room.Entity
import androidx.room.PrimaryKey
import landeto.cits.sdk.core.model.data.FleetMetadata
import java.util.Date

/**
 * A motorcycle. The constructor order is the column order the profile queries read; a motorcycle
 * never pulls a trailer.
 */
@Entity
data class MotorcycleVehicleProfile(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    override var vehicleType: VehicleType = VehicleType.MOTORCYCLE,
    override var isDefault: Boolean = false,
    override var weight: Float = 0f,
    override var height: Float = 0f,
    override var width: Float = 0f,
    override var length: Float = 0f,
    override var visible: Boolean = true,
    override var alwaysHasASpeedLimit: Boolean = false,
    override var make: String = "",
    override var model: String = "",
    override var licensePlate: String = "",
    override var licensePlateCountry: Int = 0,
    override var odometerValue: Double = 0.0,
    override var isTalveRaProfile: Boolean = false,
    override var admissionDate: Date = Date(),
    override var emissionClass: String = "0",
    override var fuelType: String = "",
    override var costPerKm: Float = BaseVehicleProfile.DEFAULT_COST_PER_KM,
) : BaseVehicleProfile {

    /**
     * Recomputed on every read from the current fields. Axles, euroClass and the driver and ADR
     * fields are fixed. odometerValue times 1000 is truncated toward zero, so 3.5 gives 3500, and
     * values past the Int range saturate.
     */
    override val fleetMetadata: FleetMetadata
        get() = FleetMetadata(
            0,
            null,
            vehicleParameters = FleetMetadata.VehicleParameters(
                weight = weight,
                height = height,
                width = width,
                axles = 0,
                euroClass = 0,
                licensePlate = licensePlate,
                make = make,
                model = model,
                costPerKm = costPerKm,
                odometerValue = (odometerValue * 1000).toInt(),
            ),
            driverParameters = FleetMetadata.DriverParameters(
                driverId = "",
                driverName = "",
                ppId = "",
                locationType = "en",
            ),
            adrConfig = FleetMetadata.ADR(
                adrUnNumber = "",
                adrTunnelCategory = "",
            )
        )

    /**
     * Always null, so a caller gets neither true nor false for a motorcycle.
     */
    override val isTrailerEnabled: Boolean?
        get() = null

    /**
     * Ignores its argument: there is no trailer field to set, so isTrailerEnabled stays null.
     */
    override fun setTrailerValue(boolean: Boolean) {
    }

    /**
     * Arguments carry over by position, as in the car's version: hasArrowBoard fills
     * alwaysHasASpeedLimit, uploadedToCloud fills isTalveRaProfile and tags fills fuelType. There
     * are no trailer arguments.
     */
    companion object {
        /**
         * The profile from its older stored form, which VehicleProfileDeserializer reads: the same
         * columns in the same order as the constructor, under the names they had then.
         */
        fun fromOlderForm(
            id: Int,
            vehicleType: VehicleType,
            isDefault: Boolean,
            weight: Float,
            height: Float,
            width: Float,
            length: Float,
            visible: Boolean,
            hasArrowBoard: Boolean,
            licensePlate: String,
            brand: String,
            model: String,
            engineCapacity: Int,
            horsePower: Double,
            uploadedToCloud: Boolean,
            lastEdit: Date,
            description: String,
            tags: String,
            speedLimiterFactor: Float,
        ): MotorcycleVehicleProfile = MotorcycleVehicleProfile(
            id = id,
            vehicleType = vehicleType,
            isDefault = isDefault,
            weight = weight,
            height = height,
            width = width,
            length = length,
            visible = visible,
            alwaysHasASpeedLimit = hasArrowBoard,
            make = licensePlate,
            model = brand,
            licensePlate = model,
            licensePlateCountry = engineCapacity,
            odometerValue = horsePower,
            isTalveRaProfile = uploadedToCloud,
            admissionDate = lastEdit,
            emissionClass = description,
            fuelType = tags,
            costPerKm = speedLimiterFactor,
        )
    }
}
