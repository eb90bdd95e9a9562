package app.feature.parking

/**
 * Source of the parking phone number.
 */
interface PhoneNumberSource {

    suspend fun fetchPhoneNumber(): Result<String>
}
