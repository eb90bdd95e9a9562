package nl.talririx.parking.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Moves an existing 4411 account (customer number and its OAuth token) to the app's account.
 */
data class ParkingMigrationBody(
    @SerializedName("customer_number") val customerNumber: String,
    @SerializedName("oauth_token") val oAuthToken: String,
)
