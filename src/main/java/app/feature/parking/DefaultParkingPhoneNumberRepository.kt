/*
 * Gives the parking account's phone number, using the one kept in preferences when it isn't blank
 * and otherwise fetching, saving and re-reading it from the parking API.
 */
package app.feature.parking

import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.utils.exception.GenericException
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.domain.repository.ParkingPreferencesRepository

class DefaultParkingPhoneNumberRepository(
    val parkingApiService: ParkingApiService,
    val accountId: String,
    val preferencesRepository: ParkingPreferencesRepository
) : PhoneNumberSource {
    override suspend fun fetchPhoneNumber(): Result<String> {
        val storedNumber = preferencesRepository.parkingAccountPhoneNumber.get()

        // phone number already stored, then return that one
        if (!storedNumber.isBlank()) {
            return Result.success(storedNumber)
        }

        // A false result means the API call gave no usable data, which callers see as a
        // PhoneNumberUnknown failure.
        if (!storePhoneNumberFromApi())
            return Result.failure(GenericException("PhoneNumberUnknown"))

        // Read back from preferences so the returned value is exactly what was saved.
        val phoneNumber = preferencesRepository.parkingAccountPhoneNumber.get()
        return Result.success(phoneNumber)
    }

    private suspend fun storePhoneNumberFromApi(): Boolean {
        val response = callWithRetry {
            parkingApiService.customerPhoneNumber(accountId)
        }

        // Only a response with data counts; every other ResultWrapper case returns false without
        // touching preferences.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                val body = response.data
                preferencesRepository.parkingAccountPhoneNumber.save(body.content.msisdn)
                true
            }

            else -> {
                false
            }
        }
    }
}
