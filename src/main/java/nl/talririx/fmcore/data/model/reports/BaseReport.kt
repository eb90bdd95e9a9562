/*
 * Base class for the parcelable reports. Each report holds an id, a location, a geohash, a road
 * name and a country, and subclasses supply the report type, drawable and colour resources, and
 * the share and description texts. Callers should test the concrete kind with an isX method before
 * casting with the paired accessor, because the accessors cast without checking. Reports pass
 * through a Parcel: the Parcel constructor reads the base fields that writeToParcel writes. Two
 * reports are equal when their class, id and coordinates all match.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import java.util.regex.Matcher
import java.util.regex.Pattern

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport

import app.progress.ParcelUtils
import app.progress.RoadNames


abstract class BaseReport : Parcelable {
    var id: String? = null
    open var location: Location? = null
    open var geoHash: GeoHash? = null
    open var road: String? = null
    /**
     * Stored as an int but parcelled as a country code string. For average speed checks,
     * isReportRateable only rates reports whose country is not 0, unless beta is set.
     */
    open var country: Int = UserCountries.defaultCountry()
    open var reportLineColor = "blue"

    // Road name without a trailing parenthesised part, e.g. "A2 (x)" -> "A2"
    var smallRoad: String? = null
        get() {
            // For a road with a known prefix, the first result is cached in the field and kept
            // while the prefix stays known, so later changes to road are not picked up. Roads
            // without a known prefix are copied through on every read. The greedy group takes
            // everything before the last parenthesised part: "A2 (x) (y)" gives "A2 (x)".
            if (field == null && RoadNames.isKnownRoadPrefix(road)) {
                val m: Matcher = SMALL_ROAD_PATTERN.matcher(road!!)
                // A blank leading part falls back to the full road name. For example, "   (x)"
                // gives a group of two spaces, so the whole road is kept.
                field = if (m.find() && !m.group(1).isNullOrBlank()) {
                    m.group(1)
                } else {
                    road
                }
            } else if (!RoadNames.isKnownRoadPrefix(road)) {
                field = road
            }
            return field
        }

    open var isFromGeoMessagingPlatform: Boolean = false

    constructor() {}

    /**
     * Reads id, road, location and the country code, then a flag byte that says whether a geohash
     * string follows. reportLineColor and isFromGeoMessagingPlatform are not restored and keep
     * their defaults, and smallRoad is worked out again on first read.
     */
    constructor(parcel: Parcel) : this() {
        id = ParcelUtils.readString(parcel)
        road = ParcelUtils.readString(parcel)
        location = ParcelUtils.readParcelable(parcel, Location::class.java)
        country = UserCountries.fromCountryCode(ParcelUtils.readString(parcel))
        val isGeoHashAvailable = parcel.readByte().toInt() == 1
        val geoHashValue = if (isGeoHashAvailable) ParcelUtils.readString(parcel) else null
        // Rebuilt from the base32 string that writeToParcel stores.
        val geoHash1 = if (geoHashValue != null) GeoHash.fromGeohashString(geoHashValue) else null
        geoHash = geoHash1
    }

    fun setGeoHash(geoHashString: String) {
        geoHash = GeoHash.fromGeohashString(geoHashString)
    }

    /**
     * When either coordinate is null, the current location is kept unchanged, so a partial pair
     * never replaces it.
     */
    fun setLocation(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            val location = Location("")
            location.latitude = latitude
            location.longitude = longitude
            this.location = location
        }
    }

    open val priority: Int = 20

    /**
     * Reports of different subclasses are never equal, even with the same id. Two reports with
     * null ids and null locations compare equal, because each null coordinate matches the other
     * null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val baseReport = o as BaseReport
        if (id != baseReport.id) return false
        return if (location?.latitude != baseReport.location?.latitude) false else location?.longitude == baseReport.location?.longitude
    }

    /**
     * Only id is hashed, so location changes never move a report with an id in a hash set. Without
     * an id, the latitude and longitude are hashed.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: (31 * (location?.latitude?.hashCode() ?: 0) + (location?.longitude?.hashCode() ?: 0))
    }

    abstract val reportType: BaseReportType

    /**
     * For example, "SPEED_CAM 12 Location[52.1, 4.3]". A null location prints as "Location[null,
     * null]".
     */
    val debugDescription: String
        get() = reportType.toString() + " " + id + " Location[" + location?.latitude + ", " + location?.longitude + "]"

    @get:DrawableRes
    abstract val pinIcon: Int

    @get:DrawableRes
    abstract val icon: Int

    @get:DrawableRes
    abstract val iconSymbol: Int

    @get:DrawableRes
    abstract val notificationIcon: Int

    @get:ColorRes
    abstract val reportColor: Int

    abstract fun getShareableMessage(context: Context): String?

    open fun reportTitleRes(): Int {
        // -1 means no title resource, the same marker BaseReportType uses for kinds without a
        // name.
        return -1
    }

    open fun reportTitleText(context: Context): String {
        return ""
    }

    open fun getLargeIconDrawable(context: Context): Drawable? {
        return null
    }

    abstract fun getShortDescription(context: Context): String?

    fun isReportRateable(beta: Boolean = false): Boolean {
        return if (this is SpeedCam) true
        else if (this is SpeedTrap) true
        else if (this is Incident) this.isRateable
        else if (this is AvgSpeedCheck) beta || country != 0
        else if (this is TrafficSignReport) beta
        else false
    }

    fun isSpeedCam(): Boolean {
        return this is SpeedCam
    }

    /**
     * Like every accessor below, this cast throws ClassCastException for another kind, so call it
     * only after the matching isX check.
     */
    fun speedCam(): SpeedCam {
        return this as SpeedCam
    }

    fun isSpeedTrap(): Boolean {
        return this is SpeedTrap
    }

    fun speedTrap(): SpeedTrap {
        return this as SpeedTrap
    }

    fun isSpeedTrapWithHmp(): Boolean {
        // && stops at the type test, so the speedTrap() cast only runs on a SpeedTrap.
        return this is SpeedTrap && speedTrap().hectometer != null
    }

    fun isTrafficJam(): Boolean {
        return this is TrafficJam
    }

    fun trafficJam(): TrafficJam {
        return this as TrafficJam
    }

    fun isTollGate(): Boolean {
        return this is TollReport
    }

    fun tollGate(): TollReport {
        return this as TollReport
    }

    fun isAvgSpeedCheck(): Boolean {
        return this is AvgSpeedCheck
    }

    fun avgSpeedCheck(): AvgSpeedCheck {
        return this as AvgSpeedCheck
    }

    fun isBaseTrajectReport(): Boolean {
        return this is BaseTrajectReport
    }

    fun baseTrajectReport(): BaseTrajectReport {
        return this as BaseTrajectReport
    }

    fun isIncident(): Boolean {
        return this is Incident
    }

    fun incident(): Incident {
        return this as Incident
    }

    fun isWrongWayDriver(): Boolean {
        // isIncident() guards the cast, so non-incidents return false instead of throwing. The
        // same holds for the incident checks below.
        return isIncident() && incident().incidentType == IncidentType.WRONG_WAY_DRIVER
    }

    fun isSlipperyRoad(): Boolean {
        return isIncident() && incident().incidentType == IncidentType.SLIPPERY_ROAD
    }

    fun isStationaryVehicle(): Boolean {
        return isIncident() && incident().incidentType == IncidentType.STATIONARY_VEHICLE
    }

    fun isAccident(): Boolean {
        return isIncident() && incident().incidentType == IncidentType.ACCIDENT
    }

    fun isAlraRex(): Boolean {
        return isIncident() && incident().incidentType == IncidentType.ALRAREX
    }

    /**
     * Delegates to RoadNames to test whether road carries the prefix letter 'A'.
     */
    fun isFreeway(): Boolean {
        return RoadNames.hasRoadPrefix(road, 'A')
    }

    fun isPoliceHotspot(): Boolean {
        return this is PoliceHotspot
    }

    fun policeHotspot(): PoliceHotspot {
        return this as PoliceHotspot
    }

    fun isEarlyWarning(): Boolean {
        return this is EarlyWarningReport
    }

    /**
     * True only for the four railway crossing types, Belgian variants included. Any other early
     * warning, or any other report kind, gives false.
     */
    fun isEarlyWarningRailway(): Boolean {
        if (isEarlyWarning()) {
            val warning = earlyWarning()
            when (warning.earlyWarningTypeEnum) {
                EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> return true
                else -> return false
            }
        }
        return false
    }

    fun earlyWarning(): EarlyWarningReport {
        return this as EarlyWarningReport
    }

    fun isSlowMovingVehicle(): Boolean {
        return this is SlowMovingVehicle
    }

    fun slowMovingVehicle(): SlowMovingVehicle {
        return this as SlowMovingVehicle
    }

    fun isServiceVehicle(): Boolean {
        return this is ServiceVehicle
    }

    fun serviceVehicle(): ServiceVehicle {
        return this as ServiceVehicle
    }

    override fun toString(): String {
        // Ends in a trailing separator, e.g. "SPEED_CAM, 12, ".
        return reportType.toString() + ", " + id + ", "
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        ParcelUtils.writeString(id, out)
        ParcelUtils.writeString(road, out)
        // Read once into a local, so the flag byte and the written value come from the same read
        // of the open property.
        val location = this.location
        val locationAvailable = location != null
        out.writeByte((if (locationAvailable) 1 else 0).toByte())
        if (locationAvailable) {
            out.writeParcelable(location, 0)
        }
        // Converts the int back to the code string that the Parcel constructor turns into a
        // country with fromCountryCode.
        val countryCode = UserCountries.getCountryCode(country)
        ParcelUtils.writeString(countryCode, out)
        val geoHash = this.geoHash
        val isGeoHashAvailable = geoHash != null
        out.writeByte((if (isGeoHashAvailable) 1 else 0).toByte())
        if (isGeoHashAvailable) {
            // The base32 form is what the constructor reads back with fromGeohashString.
            ParcelUtils.writeString(geoHash!!.toBase32(), out)
        }
    }

    companion object {
        /**
         * Because find() is unanchored, text after the closing parenthesis is dropped as well: "A2
         * (x) west" gives "A2".
         */
        val SMALL_ROAD_PATTERN: Pattern = Pattern.compile("(.+) \\((?:.+)\\)")
    }
}
