/*
 * Holds one recorded trip as a Room entity that data binding can observe, along with nested
 * address, vehicle and speed-trap types. Type, detour distance and note are mutable, and their
 * setters notify observers. Business kilometres, the GPS path and the fine flags are recomputed
 * from stored fields on every read. Identity rests on id alone, and the distance text depends on
 * the user's language setting.
 */
package nl.talririx.triphistory.domain.model

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import java.util.Date
import language.Language
import rge.tech.usuarios.R
import app.analytics.getUserSettings
import app.triphistory.fromType
import app.triphistory.isSpeedAboveLimit

/**
 * type, privateDetourDistanceKm and note are plain constructor parameters here; they become
 * observable properties further down the class body.
 */
@Entity
class FMTrip(
    @PrimaryKey val id: String,
    val version: String,
    val clientID: String,
    type: Type?,
    var startTime: Date,
    var endTime: Date,
    val startAddress: String,
    val startAddressObj: TripAddress?,
    val endAddress: String,
    val endAddressObj: TripAddress?,
    val distanceKm: Double,
    val odoMeterStart: Double,
    val odoMeterStop: Double,
    privateDetourDistanceKm: Double,
    val speedTrapEvents: List<SpeedTrapEvent>?,
    val vehicleMetaData: VehicleMetaData?,
    val totalCost: Double,
    val polyline: String,
    val created: Date,
    val updated: Date,
    note: String,
) : BaseObservable() {
    data class TripAddress(
        val country: String,
        val postcode: String,
        val region: String,
        val county: String,
        val city: String,
        val street: String,
        val streetNumber: String,
        val countryCode: String
    )

    data class VehicleMetaData(
        val make: String,
        val model: String,
        val licensePlate: String,
        val costPerKm: Double
    )

    enum class Type {
        PRIVATE,
        BUSINESS;

        companion object {
            /**
             * Only the exact upper-case names match. An empty string means no type and gives null,
             * while any other text, including lower-case names, throws IllegalArgumentException.
             */
            fun fromString(s: String): Type? {
                return when (s) {
                    "PRIVATE" -> PRIVATE
                    "BUSINESS" -> BUSINESS
                    "" -> null
                    else -> throw IllegalArgumentException("$s is not a FMTrip type")
                }
            }
        }
    }

    /**
     * Passes the current type, detour and note into a new instance. The Date objects, nested
     * objects and event list are shared by reference, not cloned, and the result equals the
     * original because equality uses id.
     */
    fun copy(): FMTrip {
        return FMTrip(
            id = id,
            version = version,
            clientID = clientID,
            type = type,
            startTime = startTime,
            endTime = endTime,
            startAddress = startAddress,
            startAddressObj = startAddressObj,
            endAddress = endAddress,
            endAddressObj = endAddressObj,
            distanceKm = distanceKm,
            odoMeterStart = odoMeterStart,
            odoMeterStop = odoMeterStop,
            privateDetourDistanceKm = privateDetourDistanceKm,
            speedTrapEvents = speedTrapEvents,
            vehicleMetaData = vehicleMetaData,
            totalCost = totalCost,
            polyline = polyline,
            created = created,
            updated = updated,
            note = note
        )
    }

    enum class SpeedTrapType(val type: String) {
        SPEEDCAM("speedcam"),
        SPEEDTRAP("speedtrap"),
        AVG_SPEED_CHECK("averageSpeedCheck"),
    }

    /**
     * Two trips with the same id are equal even when every other field differs.
     */
    override fun equals(other: Any?) = id == (other as? FMTrip)?.id
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Each of these setters stores the value and then notifies bound observers, so views bound to
     * the trip refresh.
     */
    var type: Type? = type
        set(value) {
            field = value
            notifyPropertyChanged(-1)
        }

    var privateDetourDistanceKm: Double = privateDetourDistanceKm
        set(value) {
            field = value
            notifyPropertyChanged(-1)
        }

    /**
     * A trip with no type gives 0.0. For a 50 km trip with an 8 km detour, a BUSINESS trip counts
     * 42 km and a PRIVATE trip counts the 8 km detour as business.
     */
    val businessKilometers: Double
        get() = when (type ?: return 0.0) {
            Type.PRIVATE -> privateDetourDistanceKm
            Type.BUSINESS -> distanceKm - privateDetourDistanceKm
        }

    var note: String = note
        set(value) {
            field = value
            notifyPropertyChanged(-1)
        }

    /**
     * Decoded again from the encoded polyline on each access, so repeated readers should keep the
     * list.
     */
    val gpsPath: List<LatLng>
        get() = PolyUtil.decode(polyline)

    /** The decoded path under the call form the trip detail screen uses. */
    @JvmName("decodeGpsPath")
    fun getGpsPath(): List<LatLng> = gpsPath

    /**
     * True when any event is above the limit, except average-speed checks flagged as on a parallel
     * track. A null or empty event list gives false.
     */
    val isProbablyFined: Boolean
        get() = (!speedTrapEvents.isNullOrEmpty() && speedTrapEvents.any {
            it.isSpeedAboveLimit && !it.isAverageSpeedCheckWithParallelTrack
        })

    /**
     * Counts only over-limit events whose type maps to SPEEDTRAP or SPEEDCAM.
     */
    val hasProbableFinedSpeedCamOrSpeedTrap: Boolean
        get() = (!speedTrapEvents.isNullOrEmpty() && speedTrapEvents.any {
            it.isSpeedAboveLimit &&
                    (it.speedTrapType.fromType() == SpeedTrapType.SPEEDTRAP ||
                        it.speedTrapType.fromType() == SpeedTrapType.SPEEDCAM)
        })

    /**
     * Counts only over-limit events whose type maps to AVG_SPEED_CHECK.
     */
    val hasProbableFinedAVGCheck: Boolean
        get() = (!speedTrapEvents.isNullOrEmpty() && speedTrapEvents.any {
            it.isSpeedAboveLimit &&
                    it.speedTrapType.fromType() == SpeedTrapType.AVG_SPEED_CHECK
        })

    /**
     * Rounds to one decimal, so 12.345 becomes "12.3", or "12,3" for Dutch users. The formatted
     * resource string is then upper-cased.
     */
    fun tripDistanceRoundedString(context: Context) =
        context.getString(
            R.string.common_length_km,
            if (getUserSettings() == Language.DUTCH) {
                String.format("%.1f", distanceKm).replace('.', ',')
            } else {
                String.format("%.1f", distanceKm)
            }
        ).uppercase()
}
