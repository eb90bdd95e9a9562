/*
 * Room child table of customer notifications, tied to Parking4411CustomerDto.id by a foreign key
 * whose CASCADE removes a customer's rows when that customer is deleted. The companion also serves
 * as a Gson deserializer for single notifications.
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
    foreignKeys = [
        ForeignKey(
            entity = Parking4411CustomerDto::class,
            childColumns = ["customerId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * With autoGenerate and a default of 0, Room assigns the id on insert.
 */
data class Parking4411CustomerNotifications(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val customerId: Long,
    val name: String,
    val level: String,
    val message: Map<Int, String>,
    val data: Map<String, String>,
) {
    /**
     * Parses with a new plain Gson, not the context, so adapters registered on the calling Gson
     * are not applied here.
     */
    companion object : JsonDeserializer<Parking4411CustomerNotifications> {
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): Parking4411CustomerNotifications? {
            // Any Throwable from parsing is swallowed, and the method then returns null.
            try {
                return Gson().fromJson(element, Parking4411CustomerNotifications::class.java)
            } catch (e: Throwable) {
            }
            return null
        }
    }
}
