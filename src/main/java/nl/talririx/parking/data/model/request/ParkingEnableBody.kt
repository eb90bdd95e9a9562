package nl.talririx.parking.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Enables parking for a phone number; sent first without a code (the server texts one) and then
 * with the code the user received.
 */
data class ParkingEnableBody(
    @SerializedName("phone_number") val telephoneNo: String,
    @SerializedName("verification_code") val verificationCode: String? = null,
    @SerializedName("norsavex") val isNorsavex: Boolean = false,
)
