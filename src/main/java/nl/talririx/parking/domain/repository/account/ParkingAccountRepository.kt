/*
 * Contract for 4411 account calls: activating and verifying a phone number, logging in and out,
 * disabling the account and fetching the website token.
 */
package nl.talririx.parking.domain.repository.account

import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.domain.model.Parking4411Token

/**
 * A failed call comes back as a failure Result.
 */
interface ParkingAccountRepository {
    suspend fun activatePhoneNumber(number: FormattedPhoneNumber): Result<Unit>

    suspend fun disableAccount(): Result<Unit>

    suspend fun fetchWebToken(): Result<Parking4411Token>

    /**
     * Login and logout return the raw 4411 reply, while the other calls reduce success to Unit or
     * a token.
     */
    suspend fun login(number: FormattedPhoneNumber, password: String): Result<DefaultParkingResponse>

    suspend fun logout(): Result<DefaultParkingResponse>

    suspend fun verifyPhone(number: FormattedPhoneNumber, activationCode: String, isNorsavex: Boolean): Result<Unit>
}
