/*
 * Customer record that serves both as a Gson model, with @SerializedName mapping the snake_case
 * JSON keys, and as a Room table keyed by id. Payment method details and notifications are
 * @Ignore'd, so Room stores neither; notifications live in their own table that points back
 * through customerId. @JvmOverloads adds constructors without the trailing defaulted parameters,
 * which gives Room one that matches only the stored columns.
 */
package nl.talririx.parking.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Parking4411CustomerDto @JvmOverloads constructor(
    @PrimaryKey
    val id: Long,
    val number: String,
    val type: String,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    val company: String?,
    val street: String?,
    val postal: String?,
    val city: String?,
    val country: String?,
    val email: String?,
    @SerializedName("billing_street")
    val billingStreet: String?,
    @SerializedName("billing_postal")
    val billingPostal: String?,
    @SerializedName("billing_city")
    val billingCity: String?,
    @SerializedName("billing_country")
    val billingCountry: String?,
    @SerializedName("billing_fax")
    val billingFax: String?,
    @SerializedName("allowed_to_start_session")
    val allowedToStartSession: Boolean,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @Ignore
    @SerializedName("payment_method_details")
    val paymentMethodDetails: Parking4411CustomerPaymentMethodDetails? = null,
    @Ignore
    val notifications: List<Parking4411CustomerNotifications>? = null
) {
    /**
     * Literal values for the type and paymentMethod fields.
     */
    companion object {
        const val TYPE_EASY = "easy"
        const val TYPE_PRO = "pro"
        const val DEFAULT_PAYMENT_METHOD = "telco"
    }
}
