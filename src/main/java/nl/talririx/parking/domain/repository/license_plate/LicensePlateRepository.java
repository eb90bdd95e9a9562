/*
 * Declares license plate operations on two levels. One level reads plates as Flows and inserts,
 * updates and deletes them. The other adds, deletes and fetches plates for a given Customer and
 * calls licensePlateToggleNorsavex. Methods taking a Continuation follow the Kotlin suspend
 * convention and return Object. The customer-scoped ones and the toggle wrap success or failure in
 * a kotlin.Result, while the rest return their value or Unit directly.
 */
package nl.talririx.parking.domain.repository.license_plate;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.parking.domain.model.Customer;
import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.LicensePlateNew;

public interface LicensePlateRepository {
   Object addLicensePlate_BWLJW6A(Customer customer, LicensePlate licensePlate, String preferredId, Continuation<? super Result<Unit>> continuation);

   Object deleteAll(Continuation<? super Unit> continuation);

   Object deleteLicensePlate_0E7RQCE(Customer customer, String code, Continuation<? super Result<Unit>> continuation);

   /**
    * The fetched plates are LicensePlateNew, not LicensePlate, so callers get a different model
    * than from the Flow readers.
    */
   Object fetchLicensePlates_gIAlu_s(Customer customer, Continuation<? super Result<? extends List<LicensePlateNew>>> continuation);

   Object get(String id, int country, Continuation<? super Flow<LicensePlate>> continuation);

   /**
    * getAll and getMostRecentlyUsedLicensePlate hand back a Flow without suspending, whereas get,
    * getByName and getMostRecentlyUsedCountry must be called from a coroutine before their Flow is
    * available.
    */
   Flow<List<LicensePlate>> getAll();

   Object getByName(String name, Continuation<? super Flow<? extends List<LicensePlate>>> continuation);

   Object getMostRecentlyUsedCountry(Continuation<? super Flow<Integer>> continuation);

   Flow<LicensePlate> getMostRecentlyUsedLicensePlate();

   Object insert(LicensePlate licensePlate, Continuation<? super Unit> continuation);

   Object insertAll(List<LicensePlate> licensePlates, Continuation<? super Unit> continuation);

   Object licensePlateToggleNorsavex_0E7RQCE(String countryCode, boolean format, Continuation<? super Result<Unit>> continuation);

   Object update(LicensePlate licensePlate, Continuation<? super Unit> continuation);

   Object updateAll(List<LicensePlate> licensePlates, Continuation<? super Unit> continuation);
}
