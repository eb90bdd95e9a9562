package nl.talririx.account.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in account as the back end returned it at login; one row.
 */
@Entity
data class AccountEntity(
    @PrimaryKey val id: String,
    val username: String,
    val firstName: String?,
    val gender: Int?,
    val locale: String?,
    val countryCode: String?,
    val linkedTalririxTWO: Boolean?,
    val authProvider: String,
    val authProviders: List<String>,
    val acceptedTermsOctober16th2019: Boolean,
    val acceptedPolicyOctober16th2019: Boolean,
    val validated: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val insiderPartnerName: String,
    val has4411Account: Boolean?,
    val parkingEnabled: Boolean?,
    val evEnabled: Boolean?,
    val tollEnabled: Boolean?,
    val lastParkingSession: String?,
    val paymentMethodSet: Boolean?,
    val picture: ByteArray?,
    val birthday: String?,
    val sessionToken: String,
    val accessToken: String,
    val vehicleType: Int?,
    val fuelType: String?,
)
