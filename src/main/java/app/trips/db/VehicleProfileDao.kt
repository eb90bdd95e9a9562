/*
 * Declares Room access to three profile tables (car, motorcycle and truck), each filtered to rows
 * with isTalveRaProfile = 1. Every table has a blocking nullable getter, a LiveData getter, a
 * suspending list load, a vararg insert and a delete that returns the row count.
 * replaceVehicleProfile chains the three deletes with one insert, so that the flagged rows end up
 * holding only the given profile.
 */
package app.trips.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile

@Dao
interface VehicleProfileDao {
    /**
     * The plain getters block the calling thread until the query finishes; the Live variants are
     * refreshed when their table changes.
     */
    @get:Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    val carProfile: CarVehicleProfile?

    @get:Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    val carProfileLive: LiveData<CarVehicleProfile>

    @get:Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    val motorcycleProfile: MotorcycleVehicleProfile?

    @get:Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    val motorcycleProfileLive: LiveData<MotorcycleVehicleProfile>

    @get:Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    val truckProfile: TruckVehicleProfile?

    @get:Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    val truckProfileLive: LiveData<TruckVehicleProfile>

    @Insert
    suspend fun insertCars(vararg carProfiles: CarVehicleProfile)

    @Insert
    suspend fun insertMotorcycles(vararg motorcycleProfiles: MotorcycleVehicleProfile)

    @Insert
    suspend fun insertTrucks(vararg truckProfiles: TruckVehicleProfile)

    /**
     * Same filter as the getters, but returns every matching row; the list is empty when none
     * match.
     */
    @Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    suspend fun loadCarProfile(): List<CarVehicleProfile>

    @Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    suspend fun loadMotorcycleProfile(): List<MotorcycleVehicleProfile>

    @Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    suspend fun loadTruckProfile(): List<TruckVehicleProfile>

    /**
     * Returns the number of rows removed. Rows with isTalveRaProfile = 0 are kept.
     */
    @Query("DELETE FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    fun deleteCarProfiles(): Int

    /**
     * Not suspend, so replaceVehicleProfile can call these inside its transaction.
     */
    @Query("DELETE FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    fun deleteMotorcycleProfiles(): Int

    @Query("DELETE FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    fun deleteTruckProfiles(): Int

    // Only one trip-logging profile is kept: all three tables are cleared before the given one is inserted.
    @Transaction
    suspend fun replaceVehicleProfile(vehicle: BaseVehicleProfile) {
        // The deletes run before the insert, so re-saving a flagged profile under its existing id
        // does not hit the insert's abort-on-conflict.
        deleteTruckProfiles()
        deleteMotorcycleProfiles()
        deleteCarProfiles()
        // The runtime subtype picks the table, and the single profile is passed as that insert's
        // vararg.
        when (vehicle) {
            is TruckVehicleProfile -> insertTrucks(vehicle)
            is MotorcycleVehicleProfile -> insertMotorcycles(vehicle)
            is CarVehicleProfile -> insertCars(vehicle)
        }
    }
}
