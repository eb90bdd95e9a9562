/*
 * Turns a login reply that Gson has parsed into the local database records for an account. Gson
 * fills the data class by matching the JSON keys in its annotations. toAccountWithMetadata builds
 * the account row through toAccountEntity, then pairs it with statistics and settings rows keyed
 * by the same id. Nested reply objects are flattened along the way: privacy acceptance becomes two
 * flags, dates keep only their iso text, and the picture's base64 text is decoded into bytes.
 */
package nl.talririx.account.data.api.model.login

import com.google.gson.annotations.SerializedName
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import nl.talririx.account.data.db.model.AccountEntity
import nl.talririx.account.data.db.model.AccountWithMetadata

/**
 * Several JSON keys begin with a digit, such as 4411ParkingEnabled, so they cannot be Kotlin names
 * and are mapped to shorter properties through SerializedName.
 */
data class LoginResponse(
    @SerializedName("objectId") val id: String,
    @SerializedName("username") val username: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("statistics") val statistics: LoginStatisticsResponse,
    @SerializedName("linkedTalririxTWO") val linkedTalririxTWO: Boolean?,
    @SerializedName("authProvider") val authProvider: String,
    @SerializedName("authProviders") val authProviders: List<String>,
    @SerializedName("accepted_privacy") val acceptedPrivacy: LoginAcceptedPrivacyResponse,
    @SerializedName("validated") val validated: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("settings") val settings: LoginSettingsResponse,
    @SerializedName("insiderPartnerName") val insiderPartnerName: String,
    @SerializedName("has4411Account") val has4411Account: Boolean?,
    @SerializedName("4411ParkingEnabled") val parkingEnabled: Boolean?,
    @SerializedName("4411EvEnabled") val evEnabled: Boolean?,
    @SerializedName("4411TollEnabled") val tollEnabled: Boolean?,
    @SerializedName("lastParkingSession") val lastParkingSession: LoginDateResponse?,
    @SerializedName("4411PaymentMethodSet") val paymentMethodSet: Boolean?,
    @SerializedName("picture") val picture: LoginByteArrayResponse?,
    @SerializedName("birthday") val birthday: LoginDateResponse?,
    @SerializedName("sessionToken") val sessionToken: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("vehicleType") val vehicleType: Int?,
    @SerializedName("fuel_type") val fuelType: String?,
) {

    // Only nullable nested replies are guarded with safe calls, so a missing lastParkingSession,
    // birthday or picture simply stores null. acceptedPrivacy is read without a guard because its
    // type is non-null.
    fun toAccountEntity(): AccountEntity {
        // authProviders is copied into a new ArrayList, so the entity holds its own mutable list
        // instead of the list Gson produced. The picture is decoded with the standard Base64
        // alphabet, which throws IllegalArgumentException on malformed text, so a bad picture
        // string makes the whole conversion fail.
        return AccountEntity(
            id = id,
            username = username,
            firstName = firstName,
            gender = gender,
            locale = locale,
            countryCode = countryCode,
            linkedTalririxTWO = linkedTalririxTWO,
            authProvider = authProvider,
            authProviders = ArrayList(authProviders),
            acceptedTermsOctober16th2019 = acceptedPrivacy.termsOctober16th2019,
            acceptedPolicyOctober16th2019 = acceptedPrivacy.policyOctober16th2019,
            validated = validated,
            createdAt = createdAt,
            updatedAt = updatedAt,
            insiderPartnerName = insiderPartnerName,
            has4411Account = has4411Account,
            parkingEnabled = parkingEnabled,
            evEnabled = evEnabled,
            tollEnabled = tollEnabled,
            lastParkingSession = lastParkingSession?.iso,
            paymentMethodSet = paymentMethodSet,
            picture = picture?.base64?.let { base64 ->
                @OptIn(ExperimentalEncodingApi::class)
                Base64.decode(base64)
            },
            birthday = birthday?.iso,
            sessionToken = sessionToken,
            accessToken = accessToken,
            vehicleType = vehicleType,
            fuelType = fuelType
        )
    }

    // The reply id is passed as accountId to both child conversions, which ties the statistics and
    // settings rows to the account row built from the same id.
    fun toAccountWithMetadata(): AccountWithMetadata {
        // The account entity is built first through toAccountEntity. The two child entities come
        // from the nested statistics and settings replies.
        return AccountWithMetadata(
            account = toAccountEntity(),
            statistics = statistics.toAccountStatisticsEntity(accountId = id),
            settings = settings.toAccountSettingsEntity(accountId = id),
        )
    }

    // Because EMPTY is a getter rather than a stored val, each read builds a fresh LoginResponse.
    // Callers therefore never share or change one common instance.
    companion object {

        // A new placeholder instance is built on every access
        val EMPTY: LoginResponse
            get() = LoginResponse(
                id = "",
                username = "TODO()",
                firstName = "TODO()",
                gender = 1,
                locale = "TODO()",
                countryCode = "TODO()",
                statistics = LoginStatisticsResponse(0, 0),
                linkedTalririxTWO = false,
                authProvider = "TODO()",
                authProviders = listOf("TODO()"),
                acceptedPrivacy = LoginAcceptedPrivacyResponse(true, true),
                validated = true,
                createdAt = "TODO()",
                updatedAt = "TODO()",
                settings = LoginSettingsResponse,
                insiderPartnerName = "TODO()",
                has4411Account = true,
                parkingEnabled = true,
                evEnabled = true,
                tollEnabled = true,
                lastParkingSession = LoginDateResponse("", ""),
                paymentMethodSet = true,
                picture = LoginByteArrayResponse("", ""),
                birthday = LoginDateResponse("", ""),
                sessionToken = "TODO()",
                accessToken = "TODO()",
                vehicleType = 1,
                fuelType = "TODO()"
            )
    }
}
