/*
 * Holds an error response's message code and optional parameters, read by Gson with message_params
 * mapped to messageParams.
 */
package nl.talririx.parking.data.model

import com.google.gson.annotations.SerializedName

/**
 * {"message":"payment_method_not_eligible"}
 */
data class Parking4411ErrorDto(
    val message: String,
    @SerializedName("message_params") val messageParams: List<Any>? = null
) {
    companion object {
        const val INVALID_PAYMENT_METHOD = "payment_method_not_eligible"
    }
}
