/*
 * Lists the payment method codes; each constant carries one wire string, used both by Gson and by
 * lookup.
 */
package nl.talririx.parking.domain.model

import com.google.gson.annotations.SerializedName

enum class ParkingPaymentMethod(val value: String) {

    @SerializedName("sepa") SEPA("sepa"),
    @SerializedName("sepa_twikey") TWIKEY("sepa_twikey"),

    @SerializedName("creditcard") CREDITCARD("creditcard"),
    @SerializedName("telco") TELCO("telco"),

    // Fallback
    @SerializedName("none") NONE("none");

    companion object {
        /**
         * Matches the exact string, so null, unknown or differently cased input falls back to
         * NONE; for example, "SEPA" gives NONE.
         */
        fun findByValue(value: String?): ParkingPaymentMethod {
            return ParkingPaymentMethod.entries.firstOrNull {  it.value == value } ?: NONE
        }
    }

}
