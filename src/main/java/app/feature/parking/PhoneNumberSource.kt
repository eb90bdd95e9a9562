package app.feature.parking

/**
 * Supplies the parking account's phone number.
 */
interface PhoneNumberSource {
    suspend fun fetchPhoneNumber(): Result<String>
}
