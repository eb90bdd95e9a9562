/*
 * Gathers the phone number, customer email and stored session start time into a
 * ParkingSessionInfo, and stamps the current time as the end time.
 */
package app.parking.logging

import app.feature.parking.PhoneNumberSource
import java.text.SimpleDateFormat
import java.util.Date
import nl.talririx.parking.domain.repository.ParkingPreferencesRepository
import nl.talririx.parking.domain.repository.ParkingRepository

class ParkingSessionInfoBuilder(
    private val preferencesRepository: ParkingPreferencesRepository,
    private val parkingRepository: ParkingRepository,
    private val phoneNumberProvider: PhoneNumberSource,
) {

    suspend fun buildSessionInfo(): ParkingSessionInfo {
        // A failed lookup becomes null here, which selects WithoutPhoneNumber below.
        val phoneNumber = phoneNumberProvider.fetchPhoneNumber().getOrNull()
        val email = parkingRepository.getCustomerEmail()
        val startDateTime =
            preferencesRepository.parkingSessionStartDateTime.get().ifBlank { null }

        // Formatted with underscores from year down to second, in the default time zone.
        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())

        return if (phoneNumber != null) {
            ParkingSessionInfo.WithPhoneNumber(phoneNumber, email, startDateTime, date)
        } else {
            ParkingSessionInfo.WithoutPhoneNumber(email, startDateTime, date)
        }
    }
}
