/*
 * Models a speed-check report whose day and night limits can come from one of several GPS path
 * segments, with stored limits used as the fallback. Call updateActiveSegment with a location to
 * choose the segment; the maxSpeedDay and maxSpeedNight getters, the maxSpeed getter and parceling
 * all read that choice. The parcel constructor reads the subclass fields after the superclass, in
 * the same order writeToParcel writes them. Segments and activeSegment are never parceled, so a
 * restored instance starts with neither.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.config2.RoadInfo
import language.Language
import app.location3.GeoUtils
import app.progress.ParcelUtils
import app.progress.normalizeMaxSpeed
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat
import java.util.Calendar
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R
import app.analytics.getUserSettings

open class AvgSpeedCheck : BaseTrajectReport {

    override val priority: Int  = 80
    override var reportLineColor: String = "blue"

    data class AvgSpeedCheckSegment(
            val index: Int,
            val gpsPath: List<LatLng>?,
            val maxSpeedDay: Int?,
            val maxSpeedNight: Int?) {

        /**
         * Returns false when gpsPath is null; otherwise GeoUtils.isOnPolyline decides.
         */
        fun isLocationInside(location: Location): Boolean {
            gpsPath?.let {
                return GeoUtils.isOnPolyline(location, it)
            }
            return false
        }

        override fun toString(): String {
            return gpsPath?.joinToString(" ") ?: "empty"
        }
    }

    var directionText: String? = null
    var lengthInMeters: Float? = null

    private var storedMaxSpeedDay: Int? = null
    /**
     * Prefers the active segment's day limit and falls back to the stored one when there is no
     * segment or it has no limit. The setter only writes the stored value, so while a segment is
     * active, reading can return a value other than the one just set.
     */
    var maxSpeedDay: Int?
        get() {
            return activeSegment?.maxSpeedDay ?: storedMaxSpeedDay
        }
        set(speed) {
            storedMaxSpeedDay = speed
        }

    private var storedMaxSpeedNight: Int? = null
    var maxSpeedNight: Int?
        get() {
            return activeSegment?.maxSpeedNight ?: storedMaxSpeedNight
        }
        set(speed) {
            storedMaxSpeedNight = speed
        }

    var roadType: String? = null

    var segments: List<AvgSpeedCheckSegment>? = null
    var activeSegment: AvgSpeedCheckSegment? = null
    var averageSpeedIsRelevant: Boolean = true

    override val reportType = BaseReportType.AVG_SPEED_CHECK
    override val reportColor = R.color.blue
    override val icon = R.drawable.ic_avg_speedcheck
    override val iconSymbol = R.drawable.ic_avg_speedcheck_symbol
    override val notificationIcon: Int by lazy { icon }
    override val pinIcon = R.drawable.ic_avg_speedcheck_pin


    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        directionText = ParcelUtils.readString(parcel)
        lengthInMeters = ParcelUtils.readNullableFloat(parcel)
        // This goes through the setter into storedMaxSpeedDay, because activeSegment is still null
        // here.
        maxSpeedDay = ParcelUtils.readNullableInt(parcel)
        maxSpeedNight = ParcelUtils.readNullableInt(parcel)
        roadType = ParcelUtils.readString(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeString(directionText, parcel)
        ParcelUtils.writeNullableFloat(parcel, lengthInMeters)
        // Writes the getter's result, so an active segment's limit is saved as the stored limit.
        ParcelUtils.writeNullableInt(parcel, maxSpeedDay)
        ParcelUtils.writeNullableInt(parcel, maxSpeedNight)
        ParcelUtils.writeString(roadType, parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun description(): String {
        return "Op de $road $directionText"
    }


    /**
     * A direction such as "A - B" splits into begin "A" and end "B". Without a dash, the whole
     * text is passed as the single place. A null direction falls through to the limit and road
     * text.
     */
    override fun getShortDescription(context: Context): String {
        directionText?.let { direction ->
            val directionArray = direction.split("-")
            if (directionArray.size > 1) {
                val beginPoint: String = directionArray[0].trim()
                val endPoint: String = directionArray[1].trim()

                var distance = getLengthKmString(context)
                // Sets the decimal separator by language: Dutch gets '.' and every other language
                // gets ',', so "1,5 km" becomes "1.5 km" for Dutch.
                distance = if (getUserSettings() == Language.DUTCH) {
                    distance.replace(',', '.')
                } else {
                    distance.replace('.', ',')
                }
                return context.getString(R.string.short_description_avg_speed_check_distance, distance, beginPoint, endPoint)
            }

            var distance = getLengthKmString(context)
            distance = if (getUserSettings() == Language.DUTCH) {
                distance.replace(',', '.')
            } else {
                distance.replace('.', ',')
            }

            return context.getString(R.string.speech_speed_trap_nl, distance, directionArray.first())
        }

        return context.getString(R.string.short_description_avg_speed_check, maxSpeed, road)
    }



    override fun getShareableMessage(context: Context): String {
        return context.getString(R.string.common_trajectcontrole) + " " + road + " " + directionText
    }

    val maxSpeed: Int
        get() {

            val maxSpeed = RoadInfo.maxSpeed

            // A red-ring limit of exactly 100 overrides the day and night values at any hour.
            if (maxSpeed.isRedRing && maxSpeed.maxSpeed == 100) {
                return 100.normalizeMaxSpeed(true)
            }

            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

            // Day limit applies from 06:00 until 19:00, the night limit otherwise
            val speed = if (hour in 6..18) {
                // A missing limit becomes 0 before normalization.
                maxSpeedDay ?: 0
            } else {
                maxSpeedNight ?: 0
            }

            return speed.normalizeMaxSpeed(true)
        }

    /**
     * Normalizes the effective day limit, so an active segment's value wins over the stored one
     * here too.
     */
    val modifiedMaxSpeedDay: Int
        get() {
            return (maxSpeedDay ?: 0).normalizeMaxSpeed(true)
        }

    val modifiedMaxSpeedNight: Int
        get() {
            return (maxSpeedNight ?: 0).normalizeMaxSpeed(true)
        }

    override fun toString(): String {
        return super.toString() + " " + id + " " + road + " " + directionText + " " + UserCountries.getCountryDisplayName(country)
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on id, so two reports that both have a null id count as equal.
        // hashCode matches this by mapping a null id to 0.
        return other != null && other is AvgSpeedCheck && id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun getLengthKmString(context: Context): String {
        // "#.#" keeps at most one fraction digit with half-even rounding, so 2.25 becomes "2.2"
        // and 3.0 becomes "3". For non-Dutch users, any comma produced by the locale is turned
        // into a dot.
        val df = DecimalFormat("#.#")
        val formatted = if(getUserSettings() == Language.DUTCH) {
            df.format(lengthInMeters)
        } else {
            df.format(lengthInMeters).replace(",",".")
        }
        return String.format(context.getString(R.string.common_length_km), formatted)
    }

    fun updateActiveSegment(location: Location) {
        // The first matching segment in list order wins. If none matches, or segments is null,
        // activeSegment is cleared and the limit getters fall back to the stored values.
        activeSegment = segments?.firstOrNull { segment ->
            segment.isLocationInside(location)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AvgSpeedCheck> = object : Parcelable.Creator<AvgSpeedCheck> {

            override fun createFromParcel(source: Parcel): AvgSpeedCheck {
                return AvgSpeedCheck(source)
            }

            override fun newArray(size: Int): Array<AvgSpeedCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
}
