/*
 * Holds a customer's payment method details as a Room row keyed by customerId, with a cascade
 * foreign key so deleting the parent Parking4411CustomerDto row deletes this one. The companion
 * also acts as a Gson deserializer that returns null instead of throwing on malformed input.
 */
package nl.talririx.parking.domain.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Entity(
    foreignKeys = [ForeignKey(entity = Parking4411CustomerDto::class, parentColumns = ["id"], childColumns = ["customerId"], onDelete = ForeignKey.CASCADE)]
)
data class Parking4411CustomerPaymentMethodDetails(
    @PrimaryKey val customerId: Long,

    val iban: String?,
    val card_name: String?,
    val card_number: String?,
    val card_expiry: String?)  {
    companion object : JsonDeserializer<Parking4411CustomerPaymentMethodDetails> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Parking4411CustomerPaymentMethodDetails? {
            return runCatching {
                // A fresh default Gson maps JSON keys straight onto the property names, so keys
                // must match names such as card_name exactly.
                Gson().fromJson(json, Parking4411CustomerPaymentMethodDetails::class.java)
            }.getOrNull()
        }
    }
}
