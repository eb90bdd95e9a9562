package nl.talririx.parking.domain.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The details of one Parking4411Session, one row per session (sessionId is the session's id).
 * The 4411 API sends them inside the session; the id is filled in when they are stored.
 */
@Parcelize
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Parking4411Session::class,
            parentColumns = ["id"],
            childColumns = ["sessionId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class Parking4411SessionDetails(
    @PrimaryKey
    @SerializedName("session_id") val sessionId: Int,
    val type: String,
    @SerializedName("time_auto_stop") val timeAutoStop: Date?,
    @SerializedName("license_plate") val licensePlate: String,
    @SerializedName("license_plate_name") val licensePlateName: String?,
    @SerializedName("ticket_number") val ticketNumber: String?,
    val partner: String,
    @SerializedName("partner_id") val partnerId: Int,
    @SerializedName("day_ticket") val dayTicket: Boolean,
    @SerializedName("free_session") val freeSession: Boolean,
    @SerializedName("location_code") val locationCode: String,
    @SerializedName("rate_info") val rateInfo: String?,
) : Parcelable
