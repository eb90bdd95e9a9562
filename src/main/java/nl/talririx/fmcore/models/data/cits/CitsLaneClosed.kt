/*
 * Models a lane closure report whose title depends on an express flag, a count of closed lanes and
 * which lane is closed. Its upcoming message adds the distance to the closure, taken from the
 * cached locations. The Parcel constructor and writeToParcel handle the lane fields after the
 * superclass data in one fixed order, so a change on one side must be mirrored on the other.
 * Equality and hash come from the base report alone.
 */
package nl.talririx.fmcore.models.data.cits

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import app.core.coroutines.LocationUtils
import app.core.coroutines.getLocalizedContext

import app.config2.LocationCache

import com.google.firebase.crashlytics.FirebaseCrashlytics

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType
import nl.talririx.fmcore.models.enums.LaneClosedType

import app.progress.DistanceFormatter
import app.progress.ParcelUtils

import rge.tech.usuarios.R

import app.log2.AppLog

class CitsLaneClosed : BaseReport {

    /**
     * The companion object is named CREATOR, so it is exposed as the static CREATOR field that
     * Parcel readers look up.
     */
    companion object CREATOR : Parcelable.Creator<CitsLaneClosed> {

        override fun createFromParcel(`in`: Parcel): CitsLaneClosed {
            return CitsLaneClosed(`in`)
        }

        override fun newArray(size: Int): Array<CitsLaneClosed?> {
            return arrayOfNulls(size)
        }
    }
    override val priority: Int = 50
    var maxDistance: Float = -1f
    var laneClosedType: LaneClosedType = LaneClosedType.ANY_MIDDLE_LANE
    var isExpressLane: Boolean = false
    var numberOfLanesClosed: Int = 0
    var laneIndex: Int = -1
    override val icon: Int = R.drawable.ic_closed_lane
    override val iconSymbol: Int = R.drawable.ic_closed_lane_symbol
    override val pinIcon: Int = R.drawable.ic_closed_lane_symbol
    override val reportType: BaseReportType = BaseReportType.CITS_LANE_CLOSED
    /**
     * Copies icon on first access, and notificationIcon returns this stored value.
     */
    private val notificationIconDelegate by lazy { icon }
    override val reportColor: Int = android.R.color.black

    constructor()

    /**
     * Reads distance, type, lane count, express flag and lane index in the order writeToParcel
     * writes them after the superclass fields.
     */
    constructor(`in`: Parcel) : super(`in`) {
        // When readFloat yields null, maxDistance becomes 0f rather than the -1f field default.
        maxDistance = ParcelUtils.readFloat(`in`) ?: 0f
        // The !! throws if no enum value is read back.
        laneClosedType = ParcelUtils.readEnum(`in`, LaneClosedType::class.java)!!
        numberOfLanesClosed = ParcelUtils.readInteger(`in`)
        isExpressLane = `in`.readInt() != 0
        laneIndex = `in`.readInt()
    }

    fun getLaneClosedTitle(context: Context): String {
        // An express closure takes precedence over everything else. With more than one lane closed
        // the count title is used, so 3 lanes passes "3" to lane_closed_count.
        if (isExpressLane) return context.getString(R.string.express_lane_closed)
        if (numberOfLanesClosed > 1) return context.getString(R.string.lane_closed_count, numberOfLanesClosed.toString())

        // With one lane or fewer and no express flag, the title names the position of the closed
        // lane.
        val type = when(laneClosedType) {
            LaneClosedType.LEFT_LANE -> context.getString(R.string.lane_closed_left)
            LaneClosedType.ANY_MIDDLE_LANE -> context.getString(R.string.lane_closed_middle)
            LaneClosedType.RIGHT_LANE -> context.getString(R.string.lane_closed_right)
        }
        val msg = "[LaneClosed] Got the text: \"%s\"".format(type)
        AppLog.getDefaultLogger()?.info(msg)

        // Crashlytics logging can throw IllegalStateException, and catching it means the title is
        // still returned.
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        return type
    }

    override val notificationIcon: Int
        get() = notificationIconDelegate

    override fun getShareableMessage(context: Context): String {
        return ""
    }

    override fun getShortDescription(context: Context): String {
        return ""
    }

    fun getUserProgress(userLocation: Location): Array<Float?>? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Instances compare equal when the base report's id and location match. The lane fields
        // are refreshed in place while the closure is alerted, so they are left out.
        return other is CitsLaneClosed && super.equals(other)
    }

    /**
     * Matches equals, which also defers to the base report.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun reportTitleRes(): Int = R.string.report_incident_lane_closed

    override fun reportTitleText(context: Context): String = reportType.getTypeString(context.getLocalizedContext())

    /**
     * Gets the upcoming message for this lane closure.
     *
     * @param context The context.
     * @param distanceOnly A [Boolean] indicating whether only the distance is shown.
     * @return a [String] containing the upcoming message.
     */
    @JvmOverloads
    fun getUpcomingMessage(context: Context, distanceOnly: Boolean = false): String {
        // Without a report location, the message is just the title.
        val location = this.location

        location?.let {
            val userLocation = LocationCache.currentLocation
            val pendingLocation = LocationCache.pendingLocation
            // Both cached locations are needed for this check. When the user is farther from the
            // closure than the pending location is, only the title is returned.
            if (userLocation != null && pendingLocation != null) {
                val closingDistance = pendingLocation.distanceTo(location)
                if (userLocation.distanceTo(location) > closingDistance) {
                    return getLaneClosedTitle(context)
                }
            }

            // Otherwise the distance from the last location drives the text, and without one the
            // title is returned. For example, 137 m divides to 5.48, which rounds to 5, so 125 m
            // is shown, while 138 m gives 150 m.
            LocationCache.lastLocation?.let { lastLocation ->
                val distance = LocationUtils.distanceMeters(lastLocation, it)
                // Round to the nearest multiple of 25 meters
                val distRounded = Math.round(distance / 25) * 25
                // The distanceOnly mode drops the title and shows only the formatted distance.
                if (distanceOnly) {
                    return context.getString(R.string.overlay_report_text, DistanceFormatter.formatDistance(context, 124, distRounded.toFloat()))
                }
                return context.getString(R.string.lane_closure_in_x_meters, getLaneClosedTitle(context), DistanceFormatter.formatDistance(context, 124, distRounded.toFloat()))
            }
        }
        return getLaneClosedTitle(context)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Superclass fields go first, and the rest follows in the order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags)
        // The value itself only follows when its presence flag was written as set
        if (ParcelUtils.writeNotNullFlag(maxDistance, dest)) dest.writeFloat(maxDistance)
        ParcelUtils.writeEnum(dest, laneClosedType)
        if (ParcelUtils.writeNotNullFlag(numberOfLanesClosed, dest)) dest.writeInt(numberOfLanesClosed)
        // The express flag is stored as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (isExpressLane) 1 else 0)
        dest.writeInt(laneIndex)
    }
}
