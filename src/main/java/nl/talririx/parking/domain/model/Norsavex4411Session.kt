/*
 * Models one parking session that Gson reads from snake_case JSON, Room stores as one row keyed by
 * id, and Parcelable passes between components.
 */
package nl.talririx.parking.domain.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Entity
data class Norsavex4411Session(
    val type: String,
    @PrimaryKey
    val id: Int,
    val customer: String,
    @SerializedName("time_start") val timeStart: Date,
    @SerializedName("cost") val cost: Int?,
    @SerializedName("session_cost") val sessionCost: Int?,
    @SerializedName("transaction_cost") val transactionCost: Int?,
    @Embedded val details: Norsavex4411SessionDetails
) : Parcelable
