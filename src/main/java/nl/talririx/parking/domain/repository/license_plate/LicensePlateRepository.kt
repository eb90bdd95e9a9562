/*
 * Contract for license plates: remote calls take a Customer or a vehicle id and return a Result,
 * while local storage offers Flow reads and suspending writes.
 */
package nl.talririx.parking.domain.repository.license_plate

import kotlinx.coroutines.flow.Flow

import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.LicensePlateNew

interface LicensePlateRepository {
   suspend fun addLicensePlate(customer: Customer, licensePlate: LicensePlate, preferredId: String?): Result<Unit>

   suspend fun deleteAll()

   suspend fun deleteLicensePlate(customer: Customer, code: String): Result<Unit>

   /**
    * Returns plates in the LicensePlateNew shape, not the LicensePlate type the local reads and
    * writes use.
    */
   suspend fun fetchLicensePlates(customer: Customer): Result<List<LicensePlateNew>>

   /**
    * The Flow's element is nullable, so callers must handle a plate that is not there for this id
    * and country.
    */
   suspend fun get(id: String, country: Int): Flow<LicensePlate?>

   fun getAll(): Flow<List<LicensePlate>>

   suspend fun getByName(name: String): Flow<List<LicensePlate>>

   /**
    * Gives the country as an Int, the same type get takes for its country.
    */
   suspend fun getMostRecentlyUsedCountry(): Flow<Int>

   fun getMostRecentlyUsedLicensePlate(): Flow<LicensePlate?>

   suspend fun insert(licensePlate: LicensePlate)

   suspend fun insertAll(licensePlates: List<LicensePlate>)

   /**
    * Turns Norsavex on or off for one vehicle by its id, and reports a failed call as a failed
    * Result.
    */
   suspend fun licensePlateToggleNorsavex(vehicleId: String, enable: Boolean): Result<Unit>

   suspend fun update(licensePlate: LicensePlate)

   suspend fun updateAll(licensePlates: List<LicensePlate>)
}
