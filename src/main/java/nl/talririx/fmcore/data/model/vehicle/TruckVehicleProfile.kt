/*
 * Describes one truck as a Room-stored vehicle profile and turns it into the fleet metadata handed
 * to the SDK. Size, identity and cost fields come from the shared profile contract, while axles,
 * euro class, truck type and trailer flag apply only to trucks. The trailer flag is read through
 * isTrailerEnabled and written through setTrailerValue, and both go through hasTrailer.
 */
package nl.talririx.fmcore.data.model.vehicle

import androidx.room.Entity
import androidx.room.PrimaryKey
import landeto.cits.sdk.core.model.data.FleetMetadata
import java.util.Date

/**
 * Room stores each instance as a row, and with autoGenerate an id of 0 lets Room assign a new key
 * on insert.
 */
@Entity
data class TruckVehicleProfile(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    override var vehicleType: VehicleType = VehicleType.TRUCK,
    override var isDefault: Boolean = false,
    override var weight: Float = 0f,
    override var height: Float = 0f,
    override var width: Float = 0f,
    override var length: Float = 0f,
    override var visible: Boolean = true,
    override var alwaysHasASpeedLimit: Boolean = true,
    override var make: String = "",
    override var model: String = "",
    override var licensePlate: String = "",
    override var licensePlateCountry: Int = 0,
    override var odometerValue: Double = 0.0,
    override var isTalveRaProfile: Boolean = false,
    override var admissionDate: Date = Date(),
    override var emissionClass: String = "0",
    override var fuelType: String = "",
    override var costPerKm: Float = 0.23f,
    ///FLEET
    var axles: Int = 0,
    var euroClass: Int = 6,
    var truckVehicleType: TruckVehicleType = TruckVehicleType.TRUCK_WITH_TRAILER,
    var hasTrailer: Boolean = false
) : BaseVehicleProfile {


    /**
     * A new FleetMetadata is built on every read, so edits to the profile show up on the next
     * read. The driver and ADR parts are fixed placeholders, and locationType is always "en". The
     * odometer is multiplied by 1000 and truncated, so 12.3456 becomes 12345, and values beyond
     * the Int range clamp to Int's limits.
     */
    override val fleetMetadata: FleetMetadata
        get() = FleetMetadata(
            0,
            null,
            vehicleParameters = FleetMetadata.VehicleParameters(
                weight = weight,
                height = height,
                width = width,
                axles = axles,
                euroClass = euroClass,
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
     * This is never null here, even though the type allows null, because it mirrors hasTrailer,
     * which setTrailerValue also writes.
     */
    override val isTrailerEnabled: Boolean?
        get() = hasTrailer

    override fun setTrailerValue(boolean: Boolean) {
        hasTrailer = boolean
    }

    /**
     * fromOlderForm passes its arguments on by position, not by name, so the older hasArrowBoard
     * fills alwaysHasASpeedLimit, the older licensePlate fills make, and speedLimiterFactor fills
     * costPerKm.
     */
    companion object {
        /**
         * These are kept as Double, and TruckVehicleType converts each one with toFloat for its
         * presets. Changing them therefore shifts every preset except LHV's weight and the zeros
         * of OTHER.
         */
        const val DEFAULT_TRUCK_WEIGHT: Double = 40.0
        const val DEFAULT_TRUCK_HEIGHT: Double = 4.0
        const val DEFAULT_TRUCK_WIDTH: Double = 2.55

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
            numberOfAxles: Int,
            euroCategorie: Int,
            truckVehicleType: TruckVehicleType,
            hasTrailer: Boolean,
        ): TruckVehicleProfile = TruckVehicleProfile(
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
            axles = numberOfAxles,
            euroClass = euroCategorie,
            truckVehicleType = truckVehicleType,
            hasTrailer = hasTrailer,
        )
    }
}
