/*
 * A 4411 session that Gson fills from snake_case API fields, Room stores and Android parcels.
 * Because details is marked Ignore, a session read straight from its own table has null details,
 * and it only gets them when it is built through the SessionAndDetails constructor. isStopped and
 * durationLeft are computed on each read, the latter from the details' automatic stop time.
 */
package nl.talririx.parking.domain.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * A 4411 parking session. Its details are stored in their own table (Parking4411SessionDetails,
 * keyed by the session id) and joined back through SessionAndDetails.
 */
@Parcelize
@Entity
data class Parking4411Session(
    val type: String,
    @PrimaryKey
    val id: Int,
    val customer: String,
    @SerializedName("time_start") val timeStart: Date,
    @SerializedName("time_stop") val timeStop: Date?,
    val status: String,
    val cost: Int?,
    @SerializedName("session_cost") val sessionCost: Int?,
    @SerializedName("transaction_cost") val transactionCost: Int?,
    @Ignore val details: Parking4411SessionDetails? = null,
) : Parcelable {

    /**
     * Rebuilds a session from a Room join: every column comes from the stored session row, and
     * details comes from the joined details row.
     */
    constructor(sessionAndDetails: SessionAndDetails) : this(
        sessionAndDetails.session.type,
        sessionAndDetails.session.id,
        sessionAndDetails.session.customer,
        sessionAndDetails.session.timeStart,
        sessionAndDetails.session.timeStop,
        sessionAndDetails.session.status,
        sessionAndDetails.session.cost,
        sessionAndDetails.session.sessionCost,
        sessionAndDetails.session.transactionCost,
        sessionAndDetails.sessionDetails,
    )

    /**
     * True only for the exact status string "stopped"; "running" or any unexpected value reads as
     * not stopped.
     */
    val isStopped: Boolean
        get() = status == STATUS_STOPPED

    /**
     * Time until the automatic stop; zero when the session has no automatic stop or it has passed.
     */
    val durationLeft: Duration
        get() {
            // When there are no details or no automatic stop time, the result is zero straight
            // away.
            val autoStop = details?.timeAutoStop ?: return Duration.ZERO
            // This is measured from the current time, so each read gives a new value.
            val left = Duration(DateTime.now(), DateTime(autoStop))
            // A stop time in the past gives a negative span, for example -90000 ms for 90 seconds
            // ago, which is clamped to zero.
            return if (left.millis < 0) Duration.ZERO else left
        }

    /**
     * Compact log text that leaves out the customer and the cost breakdown; the location code and
     * plate print as null when details is missing.
     */
    fun summaryString(): String =
        "Parking4411Session(id=$id, type=$type, status=$status, timeStart=$timeStart, timeStop=$timeStop, " +
            "cost=$cost, locationCode=${details?.locationCode}, licensePlate=${details?.licensePlate})"

    /**
     * Status values the 4411 API uses; this class compares only STATUS_STOPPED.
     */
    companion object {
        const val STATUS_RUNNING = "running"
        const val STATUS_STOPPED = "stopped"
    }
}
