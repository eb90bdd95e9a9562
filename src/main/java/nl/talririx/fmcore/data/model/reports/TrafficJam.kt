/*
 * Models a traffic jam report as a parcelable `BaseTrajectReport` that carries delay, length,
 * direction, cause and alert-code data. It turns that data into localized texts for descriptions,
 * sharing and slowing-down warnings. It also scales the jam's delay and length by how much of the
 * jam lies on a route. The parcel constructor must read fields in exactly the order
 * `writeToParcel` writes them, after the base class's own fields. Equality and hashing depend only
 * on `id`, and the cause text is built on first use and then cached.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.analytics.getConfigurationManager
import app.analytics.getUserSettings
import app.dao.AlertCTranslations
import app.location3.isOnPolyline
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.getLocalizedString
import app.core.coroutines.getPathCoverageRatio
import app.core.coroutines.updateProgress
import app.progress.ParcelUtils
import landeto.cits.sdk.core.model.response.generalObjects.Evolution
import data.routes.fm.TalririxRoute
import rge.tech.usuarios.R
import language.Language
import kotlin.collections.ArrayList

class TrafficJam : BaseTrajectReport {

    enum class TrafficJamStatus {
        SAME, ASCENDING, DESCENDING;

        companion object {
            /**
             * A null or unlisted `Evolution` falls through to the final return, so callers must
             * handle a null status.
             */
            fun fromEvolution(evolution: Evolution?): TrafficJamStatus? {
                when (evolution) {
                    Evolution.GROWING -> return ASCENDING
                    Evolution.SHRINKING -> return DESCENDING
                    Evolution.STABLE -> return SAME
                    else -> {}
                }
                return null
            }

            /**
             * Only the exact strings "+" and "-" select a trend; any other value, including an
             * empty string, yields SAME, so this never returns null.
             */
            fun fromTrend(trend: String): TrafficJamStatus {
                if (trend.equals("+")) {
                    return ASCENDING
                } else if (trend.equals("-")) {
                    return DESCENDING
                }

                return SAME
            }
        }
    }

    /**
     * Nullable because `fromEvolution` and the parcel read can both yield null, even though it
     * starts as SAME.
     */
    var status: TrafficJamStatus? = TrafficJamStatus.SAME
    var reportAvoidanceInfo: ReportAvoidanceInfo? = null
    override var reportLineColor = "orange"

    /**
     * Read by `getCause` to build the cause summary and by `checkDefaultAlertCCodes` for its fixed
     * code checks.
     */
    var alertCodes: List<String> = ArrayList<String>()

    var shouldSignal = true

    override val priority = 60
    override val icon = R.drawable.ic_traffic_jam
    override val iconSymbol = R.drawable.ic_traffic_jam_symbol
    /**
     * Evaluated once on first access and always equal to `icon`.
     */
    override val notificationIcon by lazy {
        icon
    }
    override val pinIcon = R.drawable.ic_traffic_jam_pin
    override val reportColor = R.color.orange
    override val reportType: BaseReportType = BaseReportType.TRAFFIC_JAM
    override fun reportTitleRes(): Int {
        return R.string.common_traffic_jam
    }

    var directionText: String? = null
    /**
     * Zero is the default and is treated as no known delay by `getShortDescription`; the delay
     * methods below fall back to this value.
     */
    var minutesDelay = 0
    var optimalTime: Int? = null
    var actualTime: Int? = null
    var city: String? = null
    /**
     * Null means not yet built; `getCause` fills it on first call, and it is also restored from
     * the parcel.
     */
    private var cause: String? = null
    var lengthInMeters: Float? = null
    var weightIndicator: Int? = null
    var freeText: String? = null

    constructor()

    override fun describeContents() = 0

    /**
     * Picks the first available text: direction text, then a delay of more than 0 minutes with the
     * road, then the cause, then a length phrase. If none applies, it returns an empty string.
     * Example: no direction and `minutesDelay` 12 gives the variation_2 speech string filled with
     * "12" and `road`.
     */
    override fun getShortDescription(context: Context): String? {
        val meters = lengthInMeters
        val direction = getDirectionText(context)
        val minutes = minutesDelay
        var result: String? = ""
        if (direction == null) {
            if (minutes > 0) {
                result = getLocalizedContext(context)
                    .getString(R.string.speech_traffic_jam_variation_2, "$minutes", road)
            } else {
                val cause = getCause(context)
                if (cause != null && cause.isNotEmpty()) {
                    // The second call returns the value cached by the first call.
                    result = getCause(context)

                } else if (meters != null) {
                    result = when {
                        // Exactly 100 m takes the meter branch here, while `getDirectionText`
                        // sends 100 m to the kilometer branch.
                        meters > 100 -> {
                            val template = getLocalizedString(R.string.description_traffic_jam_variation_2, getLocalizedContext(context))
                            var formattedLength = String.format("", (lengthInMeters ?: 0.0F) / 1000)
                            // For Dutch user settings commas become dots; for any other setting
                            // dots become commas.
                            formattedLength = if (getUserSettings() == Language.DUTCH) formattedLength.replace(',', '.') else formattedLength.replace('.', ',')
                            String.format(template, formattedLength)
                        }
                        else -> {
                            val template = getLocalizedString(R.string.description_traffic_jam_variation_2_meter, getLocalizedContext(context))
                            val formattedLength = String.format("", lengthInMeters)
                            if (getUserSettings() == Language.DUTCH) formattedLength.replace(',', '.') else formattedLength.replace('.', ',')
                            String.format(template, formattedLength)
                        }
                    }
                }
            }
        } else {
            result = direction
        }

        return result
    }

    override fun getShareableMessage(context: Context): String {
        val res = getLocalizedContext(context).getString(R.string.share_message_traffic_jam)
        // The short description can be null or empty, and it is passed to the template as is.
        return String.format(res, road, getShortDescription(context))
    }

    override fun toString(): String {
        val res = super.toString()
        return "$res $city, $road" + "" + cause
    }

    /**
     * Reads in the same order as `writeToParcel` after `super(parcel)`; reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : super(parcel) {
        directionText = ParcelUtils.readString(parcel)
        // written with a presence byte, see writeToParcel
        minutesDelay = ParcelUtils.readInteger(parcel)
        optimalTime = ParcelUtils.readInteger(parcel)
        actualTime = ParcelUtils.readInteger(parcel)
        city = ParcelUtils.readString(parcel)
        status = ParcelUtils.readEnum(parcel, TrafficJamStatus::class.java)
        cause = ParcelUtils.readString(parcel)
        lengthInMeters = ParcelUtils.readFloat(parcel)
        weightIndicator = ParcelUtils.readInteger(parcel)
        // A leading byte of 1 means a string list follows; any other byte leaves the codes as an
        // empty list.
        val stringArray = if (parcel.readByte() == 1.toByte()) {
            ArrayList<String>().let {
                parcel.readStringList(it)
                it
            }
        } else ArrayList<String>()
        alertCodes = stringArray
        freeText = ParcelUtils.readString(parcel)
    }

    /**
     * Base fields are written first so that the parcel constructor's `super(parcel)` consumes them
     * before this class's fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeString(directionText, dest)
        dest.writeByte(1.toByte())
        dest.writeInt(minutesDelay)
        ParcelUtils.writeInteger(dest, optimalTime)
        ParcelUtils.writeInteger(dest, actualTime)
        ParcelUtils.writeString(city, dest)
        ParcelUtils.writeEnum(dest, status)
        ParcelUtils.writeString(cause, dest)
        ParcelUtils.writeFloat(dest, lengthInMeters)
        ParcelUtils.writeInteger(dest, weightIndicator)
        val stringArray = alertCodes
        dest.writeByte(if (stringArray == null) 0 else 1)
        if (stringArray != null) {
            dest.writeStringList(stringArray)
        }
        ParcelUtils.writeString(freeText, dest)
    }

    override fun hashCode(): Int {
        // Uses only `id`, which matches `equals`; a null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    /**
     * Two traffic jams are the same, if their unique identifiers are the same.
     */
    override fun equals(other: Any?): Boolean {
        // Two jams whose ids are both null compare equal.
        return if (other != null && other is TrafficJam) {
            id == other.id
        } else {
            false
        }
    }

    /**
     * Returns null when the direction text is missing or empty, or when the length is unknown.
     * Otherwise " - " in the direction becomes the localized word for "and". Lengths of 100 m or
     * more use the kilometer template with the length divided by 1000; for example, 2500 m gives
     * 2.5 and "A - B" becomes "A and B".
     */
    fun getDirectionText(context: Context): String? {
        val length = lengthInMeters
        return if (directionText.isNullOrEmpty() || length == null) {
            null
        } else {
            val newDirection = directionText?.replace(" - ", " ${context.getString(R.string.and)} ")
            if (length >= 100) {
                val template = getLocalizedString(R.string.traffic_jam_distance_between_direction, context)
                var formattedLength = String.format("", (lengthInMeters ?: 0.0F) / 1000)
                formattedLength = if (getUserSettings() == Language.DUTCH) formattedLength.replace(',', '.') else formattedLength.replace('.', ',')
                String.format(template, formattedLength, newDirection)
            } else {
                val template = getLocalizedString(R.string.traffic_jam_distance_between_direction_meter, getLocalizedContext(context))
                val formattedLength = String.format("", lengthInMeters)
                if (getUserSettings() == Language.DUTCH) formattedLength.replace(',', '.') else formattedLength.replace('.', ',')
                String.format(template, formattedLength, newDirection)
            }
        }
    }

    fun getCause(context: Context): String? {
        // Only a null field triggers a build, so an empty summary is kept. Changing `freeText` or
        // `alertCodes` later does not refresh an already cached cause.
        if (cause == null) cause = AlertCTranslations.FACTORY.getInstance(context).buildCauseSummary(freeText, alertCodes, false)
        return cause
    }

    fun getReason(context: Context): String {
        return checkDefaultAlertCCodes(context)
    }

    /**
     * Checks a fixed set of codes in order, and the first match wins. For example, codes ["338",
     * "16"] yield the alert16 text. With no match the result is an empty string.
     */
    private fun checkDefaultAlertCCodes(context: Context): String {
        return when {
            alertCodes.contains("16") -> context.getString(R.string.alert16)
            alertCodes.contains("213") -> context.getString(R.string.alert213)
            alertCodes.contains("338") -> context.getString(R.string.alert338)
            alertCodes.contains("505") -> context.getString(R.string.alert505)
            alertCodes.contains("506") -> context.getString(R.string.alert506)
            alertCodes.contains("641") -> context.getString(R.string.alert641)
            else -> ""
        }
    }

    /**
     * Uses the route-scaled delay only when it is positive. With no saved route, no overlap, an
     * out-of-range ratio or a scaled delay of 0, it returns `minutesDelay`.
     */
    fun getActualDelayInMinutesOnActiveRoute(context: Context): Int {
        return getConfigurationManager().loadRoute(context)?.let { activeRoute ->
            getActualDelayOnRoute(route = activeRoute)?.let {
                if (it > 0) it else null
            } ?: minutesDelay
        } ?: minutesDelay
    }

    fun getActualDelayOnRoute(route: TalririxRoute): Int? {
        // Sharing at least one geohash with the route counts as overlap; without it, the result is
        // null.
        val intersection = geoHashes.any {
            route.geoHashes.contains(it)
        }

        return if (intersection) {
            // The coverage ratio must lie in (0, 1]. The delay is scaled and truncated, so 10
            // minutes at 0.45 gives 4, and 1 minute at 0.5 gives 0.
            val actualDistance = gpsPath?.getPathCoverageRatio(route.remainingGpsPath) ?: 0F
            return if (actualDistance <= 0F || actualDistance > 1F) null else
                (minutesDelay * actualDistance).toInt()
        } else
            null
    }

    /**
     * No geohash overlap check is done here. A null route or an out-of-range ratio returns the
     * full length, or 0 when the length is unknown. Otherwise the length is scaled, so 2000 m at
     * ratio 0.25 gives 500.
     */
    fun getActualDistanceOfDelayOnRoute(route: TalririxRoute?): Float {
        return if (route == null) {
            lengthInMeters ?: 0F
        } else {
            val actualDistance = gpsPath?.getPathCoverageRatio(route.remainingGpsPath) ?: 0F
            return if (actualDistance <= 0F || actualDistance > 1F) {
                lengthInMeters ?: 0F
            } else {
                (lengthInMeters ?: 0F) * actualDistance
            }
        }
    }

    fun getMinutesDelayRemaining(location: Location?, route: TalririxRoute?): Int {
        // Depends on the `updateProgress` result for this jam against the location and route.
        val delayRemainingResult = this.updateProgress(location, route)
        // Remaining minutes are truncated, and a value of zero or less becomes 1. Without a
        // result, `minutesDelay` is returned unchanged, even when it is 0.
        return (if (delayRemainingResult.hasResult) {
            val minutes = delayRemainingResult.remainingProgressMinutes.toInt()
            if (minutes <= 0) {
                null
            } else {
                minutes
            }
        } else minutesDelay)
        ?: 1
    }

    /**
     * Returns false when either the location or the tail path is missing.
     */
    fun isOnTailGpsPath(location: Location?): Boolean {
        val location = location ?: return false
        val path = tailGpsPath ?: return false

        return location.isOnPolyline(path)
    }

    fun getTrafficSlowingDownText(context: Context, location: Location?): String? {
        if (location == null) {
            return null
        }

        // Returns the slowing-down text only when the location lies on the tail path, otherwise
        // null.
        return if (isOnTailGpsPath(location)) {
            getLocalizedContext(context).getString(R.string.traffic_is_slowing_down)
        } else null
    }

    override fun reportTitleText(context: Context): String {
        return getLocalizedContext(context).getString(R.string.common_traffic_jam)
    }

    companion object {
        /**
         * Android's `Parcelable` mechanism looks up this static field to rebuild instances via the
         * parcel constructor; `newArray` returns slots filled with null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficJam> = object : Parcelable.Creator<TrafficJam> {

            override fun createFromParcel(parcel: Parcel): TrafficJam {
                return TrafficJam(parcel)
            }

            override fun newArray(size: Int): Array<TrafficJam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
