/*
 * Holds one traffic incident report: its type, the alert codes attached to it, an optional GPS
 * path and extra JSON, and turns them into titles, causes, reasons, colours and pins for display.
 * Assigning incidentType or alertCodes recomputes reportLineColor at once, while icon, iconSymbol,
 * pinIcon and reportColor are lazy and keep whatever they computed on first access. Several text
 * helpers use the same alert code lists, and most lists return the text of the first code that
 * matches. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * any field change must be made in both places.
 */
package nl.talririx.fmcore.data.model.reports

import app.dao.AlertCTranslations
import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import org.json.JSONObject
import app.progress.ParcelUtils
import rge.tech.usuarios.R
import app.core.coroutines.NumericUtils
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.isNotNullOrEmpty

open class Incident : BaseReport {

    /**
     * Only set from the gmpId key of additional JSON in setAdditionalJson; other code may also
     * assign it directly.
     */
    var gmpId: String? = null
    /**
     * Kept private so every assignment goes through setAdditionalJson, which also pulls gmpId out
     * of it.
     */
    private var additionalJson: JSONObject? = null

    open var bearing1: Float? = null

    var shouldSignal = false
    var incidentType: IncidentType = IncidentType.OTHER
        set(value) {
            field = value
            reportLineColor = getReportLineCorrectColor()
        }
    var directionText: String? = null
    var cause: String? = null
    var alertCodes: List<String> = ArrayList()
        set(value) {
            field = value
            reportLineColor = getReportLineCorrectColor()
        }
    var freeText: String? = null
    var updateCount = 0
    var isRateable = false
    var bearing2: Float? = null
    var endLocation: Location? = null
        get() {
            // Derived once from the last point of gpsPath and then cached; while gpsPath is null
            // or empty it stays null and is tried again on the next read.
            if (field == null) {
                field =
                    gpsPath?.lastOrNull()?.let {
                        GeoUtils.toLocation(it)
                    }
            }
            return field
        }
    var city: String? = null
    var voiceOnlyText: String? = null
    var alreadyDeactivated = false
    var reportAvoidanceInfo: ReportAvoidanceInfo? = null
    var maxSpeed: Int? = null

    override fun reportTitleRes(): Int = incidentType.localizedRes

    /**
     * A CLOSURE_WITH_REROUTE incident whose additional JSON has a "project" equal to one fixed
     * tunnel name, matched case-sensitively, gets an "X closed" title; in all other cases the
     * type's localized name is used, including when the JSON or key is missing.
     */
    override fun reportTitleText(context: Context): String =
        if (incidentType == IncidentType.CLOSURE_WITH_REROUTE &&
            additionalJson?.takeIf { it.has("project") }
                ?.getString("project")
                .equals("Piet Heintunnel", ignoreCase = false)
        ) {
            context.getLocalizedContext().getString(R.string.x_closed, "Piet Heintunnel")
        } else {
            incidentType.getLocalizedName(context.getLocalizedContext())
        }

    override val priority: Int = 70

    /**
     * Lazy, so this holds the icon of the type in effect at first access; a later change to
     * incidentType does not update it, and the same applies to iconSymbol, pinIcon and
     * reportColor.
     */
    override val icon: Int by lazy { incidentType.icon }

    override val iconSymbol: Int by lazy { incidentType.iconSymbol }

    override val notificationIcon: Int by lazy { icon }

    override val reportType: BaseReportType = BaseReportType.INCIDENT

    /**
     * A road closure, whether by type or by one of the closure alert codes, overrides the type's
     * own pin.
     */
    override val pinIcon: Int by lazy {
        if (hasRoadClosure()) R.drawable.ic_road_closure_pin else incidentType.pin
    }

    // Computed at construction and again whenever incidentType or alertCodes is assigned
    override var reportLineColor: String = getReportLineCorrectColor()

    override val reportColor: Int by lazy {
        getCorrectColor()
    }

    constructor()

    /**
     * super(parcel) and the property initializers run before this body, so the incidentType and
     * alertCodes setters here can safely recompute reportLineColor; a missing or unknown incident
     * code falls back to OTHER.
     */
    constructor(parcel: Parcel) : super(parcel) {
        bearing1 = ParcelUtils.readFloatOrNull(parcel)
        shouldSignal = ParcelUtils.readBoolean(parcel)
        incidentType = IncidentType.fromIncidentCode(ParcelUtils.readInteger(parcel)) ?: IncidentType.OTHER
        directionText = ParcelUtils.readStringOrNull(parcel)
        cause = ParcelUtils.readStringOrNull(parcel)
        alertCodes = if (parcel.readByte() == 1.toByte()) {
            ArrayList<String>().also { parcel.readStringList(it) }
        } else {
            ArrayList()
        }
        freeText = ParcelUtils.readStringOrNull(parcel)
        updateCount = ParcelUtils.readInteger(parcel)
        isRateable = ParcelUtils.readBoolean(parcel)
        shouldSignal = ParcelUtils.readBoolean(parcel)
        bearing2 = ParcelUtils.readFloatOrNull(parcel)
        city = ParcelUtils.readStringOrNull(parcel)
        reportAvoidanceInfo = ParcelUtils.readParcelable(
            parcel,
            ReportAvoidanceInfo::class.java,
        )
        maxSpeed = ParcelUtils.readInteger(parcel)
        setAdditionalJson(ParcelUtils.readJsonObject(parcel))
        // A written length of -1, used for a null or empty path, skips the read and leaves gpsPath
        // null.
        val gpsPathArrayLength = parcel.readInt()
        if (gpsPathArrayLength > 0) {
            val gpsPathArray = DoubleArray(gpsPathArrayLength * 2)
            parcel.readDoubleArray(gpsPathArray)
            gpsPath = GeoUtils.toLatLngListFromArray(gpsPathArray)
        }
    }

    /**
     * A separate cache for the comma-separated cause, so the two forms of getCause do not
     * overwrite each other.
     */
    private var causeCommaSeparated: String? = null

    /**
     * Returns the cached cause for the requested form when it is non-empty; otherwise it builds
     * one from freeText and alertCodes and stores it, so later calls skip the lookup. The
     * parameter shadows the field, which is why the field is written through this. The
     * translations instance is lazy and is only fetched when nothing is cached.
     */
    @JvmOverloads
    fun getCause(context: Context, causeCommaSeparated: Boolean = false): String {
        val alertCCodeTranslations by lazy {
            AlertCTranslations.FACTORY.getInstance(context)
        }
        return (if (causeCommaSeparated) this.causeCommaSeparated else cause)
            ?.takeIf { it.isNotNullOrEmpty() }
            ?: alertCCodeTranslations
                .buildCauseSummary(freeText, alertCodes, causeCommaSeparated)
                .also {
                    if (causeCommaSeparated) {
                        this.causeCommaSeparated = it
                    } else {
                        this.cause = it
                    }
                }
    }

    var gpsPath: List<LatLng>? = null

    override fun getShareableMessage(context: Context): String {
        context.getLocalizedContext().let { localizedContext ->
            return localizedContext
                .getString(R.string.share_message_incident)
                .format(road, getCause(context))
        }
    }

    /**
     * Unknown or null codes leave the current type unchanged and return false; on success the
     * incidentType setter also refreshes reportLineColor.
     */
    fun setIncidentType(incidentCode: Int?): Boolean {
        val newType = IncidentType.fromIncidentCode(incidentCode)
        return if (newType != null) {
            incidentType = newType
            true
        } else {
            false
        }
    }

    /**
     * Animal and weather hazards get a transparent colour, ALRAREX and INFORMATIVE get orange, and
     * every other type gets red; read only once through the lazy reportColor.
     */
    private fun getCorrectColor(): Int {
        return when (incidentType) {
            IncidentType.ALRAREX, IncidentType.INFORMATIVE -> {
                R.color.orange
            }
            IncidentType.REINDEER_ON_THE_ROAD,
            IncidentType.WILD_ANIMALS_ON_THE_ROAD,
            IncidentType.REINDEER_NEAR_THE_ROAD,
            IncidentType.ELKS_ON_THE_ROAD,
            IncidentType.POOR_VISIBILITY,
            IncidentType.SNOW_ON_THE_ROAD,
            IncidentType.ICE_ON_THE_ROAD,
            IncidentType.HEAVY_WIND,
            -> {
                android.R.color.transparent
            }
            else -> {
                R.color.red
            }
        }
    }

    /**
     * Closure checks come first, so for example an ALRAREX incident with alert code "406" gets
     * "black", not "orange".
     */
    private fun getReportLineCorrectColor(): String {
        return if (hasRoadClosure()) {
            "black"
        } else {
            when (incidentType) {
                IncidentType.ROAD_CLOSURE -> {
                    "black"
                }
                IncidentType.ALRAREX -> {
                    "orange"
                }
                else -> {
                    "red"
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Identity is the report id alone, which matches hashCode below, so two incidents with the
     * same id are equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean = (other is Incident) && id == other.id

    var totalLength: Float? = null
        get() {
            // Sums the distances between consecutive GPS points, in meters as
            // Location.distanceBetween reports them, and caches the result; for example, legs of
            // 100 m and 250 m give 350f. A path that is null, empty or a single point gives 0f,
            // and that result is cached too, so a path assigned later is not measured.
            if (field == null) {
                var totalLength = 0f
                var previousPosition: LatLng? = null
                for (position in this.gpsPath ?: emptyList<LatLng>()) {
                    if (previousPosition != null) {
                        val tmp = floatArrayOf(0f, 0f, 0f)
                        Location.distanceBetween(
                            previousPosition.latitude, previousPosition.longitude,
                            position.latitude, position.longitude, tmp,
                        )
                        totalLength += tmp[0]
                    }
                    previousPosition = position
                }
                field = totalLength
            }
            return field
        }

    fun getAdditionalJson(): JSONObject? = additionalJson

    fun setAdditionalJson(additionalJson: JSONObject?) {
        this.additionalJson = additionalJson
        // gmpId is only overwritten when the key is present, so JSON without it keeps the previous
        // gmpId.
        if (additionalJson?.has(GMP_ID) == true) {
            this.gmpId = this.additionalJson?.getString(GMP_ID)
        }
    }

    val collectMetrics: Boolean
        get() = additionalJson?.optBoolean(METRICS, false) ?: false

    fun getDescription(context: Context): String =
        context.getString(R.string.description_incident).format(road, directionText)

    /**
     * For each listed type, the shared default codes from checkDefaultAlertCCodes win first and
     * then the type's own codes are tried in order. For example, an ACCIDENT with codes ["204",
     * "16"] returns the alert16 text. When nothing matches the result is an empty string, never
     * null.
     */
    fun getReason(context: Context): String? {
        val reason: String = when (incidentType) {
            IncidentType.ACCIDENT -> if (checkDefaultAlertCCodes(context).isNotEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("204")) {
                context.getString(R.string.alert204)
            } else {
                ""
            }
            IncidentType.ROAD_CLOSURE -> if (checkDefaultAlertCCodes(context).isNotEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("406")) {
                context.getString(R.string.alert406)
            } else if (alertCodes.contains("407")) {
                context.getString(R.string.alert407)
            } else if (alertCodes.contains("478")) {
                context.getString(R.string.alert478)
            } else if (alertCodes.contains("479")) {
                context.getString(R.string.alert479)
            } else if (alertCodes.contains("483")) {
                context.getString(R.string.alert483)
            } else {
                ""
            }
            IncidentType.SLIPPERY_ROAD -> if (checkDefaultAlertCCodes(context).isNotEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("1004")) {
                context.getString(R.string.alert1004)
            } else if (alertCodes.contains("1005")) {
                context.getString(R.string.alert1005)
            } else if (alertCodes.contains("1042")) {
                context.getString(R.string.alert1042)
            } else if (alertCodes.contains("1043")) {
                context.getString(R.string.alert1043)
            } else if (alertCodes.contains("1044")) {
                context.getString(R.string.alert1044)
            } else if (alertCodes.contains("1045")) {
                context.getString(R.string.alert1045)
            } else {
                ""
            }
            IncidentType.ALRAREX -> if (checkDefaultAlertCCodes(context).isNotEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("52")) {
                context.getString(R.string.alert52)
            } else if (alertCodes.contains("681")) {
                context.getString(R.string.alert681)
            } else {
                ""
            }
            IncidentType.MAJOR_EVENT -> if (checkDefaultAlertCCodes(context).isNotEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("84")) {
                context.getString(R.string.alert84)
            } else {
                ""
            }
            IncidentType.INFORMATIVE -> checkDefaultAlertCCodes(context)
            else -> checkDefaultAlertCCodes(context)
        }
        return reason
    }

    /**
     * The first matching code in this fixed order wins, so codes ["641", "16"] yield the alert16
     * text; with no match the result is empty.
     */
    private fun checkDefaultAlertCCodes(context: Context): String {
        return if (alertCodes.contains("16")) {
            context.getString(R.string.alert16)
        } else if (alertCodes.contains("213")) {
            context.getString(R.string.alert213)
        } else if (alertCodes.contains("338")) {
            context.getString(R.string.alert338)
        } else if (alertCodes.contains("505")) {
            context.getString(R.string.alert505)
        } else if (alertCodes.contains("506")) {
            context.getString(R.string.alert506)
        } else if (alertCodes.contains("641")) {
            context.getString(R.string.alert641)
        } else {
            ""
        }
    }

    // Matches on the IncidentType ordinal
    val pinContainerColor: Int
        get() = when (incidentType.ordinal) {
            1 -> {
                R.color.orange
            }
            18, 19, 21, 20 -> {
                R.color.blue
            }
            else -> {
                R.color.red
            }
        }

    /**
     * Used by pinIcon and reportLineColor, so changing this code list changes both the pin and the
     * line colour.
     */
    fun hasRoadClosure(): Boolean {
        return incidentType == IncidentType.ROAD_CLOSURE ||
            alertCodes.contains("401") ||
            alertCodes.contains("406") ||
            alertCodes.contains("407") ||
            alertCodes.contains("479") ||
            alertCodes.contains("483")
    }

    fun shouldBeVisibleToUser(): Boolean =
        incidentType != IncidentType.HEAVY_TRAFFIC &&
            incidentType != IncidentType.VOICE_ONLY

    /**
     * True only for the animal, snow and ice types; the other types, including POOR_VISIBILITY and
     * HEAVY_WIND, are not deactivated this way.
     */
    fun shouldDeactivatedWhenInside(): Boolean =
        when (incidentType) {
            IncidentType.REINDEER_ON_THE_ROAD,
            IncidentType.WILD_ANIMALS_ON_THE_ROAD,
            IncidentType.REINDEER_NEAR_THE_ROAD,
            IncidentType.ELKS_ON_THE_ROAD,
            IncidentType.SNOW_ON_THE_ROAD,
            IncidentType.ICE_ON_THE_ROAD,
            -> true
            else -> false
        }

    override fun getShortDescription(context: Context): String {
        // Alert code "804" replaces the whole road, direction and cause text with a vehicle-type
        // label.
        return if (alertCodes.contains("804")) {
            context.getString(R.string.vehicle_type_mower)
        } else {
            context.getString(R.string.description_incident_with_cause).format(
                road,
                directionText,
                getCause(context),
            )
        }
    }

    override fun toString(): String = "${super.toString()} $incidentType op de $road, $directionText\n$freeText"

    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeNullableFloat(dest, bearing1)
        dest.writeByte((if (shouldSignal) 1 else 0).toByte())
        // A fixed 1 byte sits before the incident code and before updateCount, laid out like a
        // present nullable int, and the constructor reads both back with ParcelUtils.readInteger.
        dest.writeByte(1.toByte())
        dest.writeInt(incidentType.incidentCode)
        ParcelUtils.writeNullableString(directionText, dest)
        ParcelUtils.writeNullableString(cause, dest)
        // A flag byte is written before the list, matching the readByte check in the parcel
        // constructor.
        dest.writeByte((if (alertCodes != null) 1 else 0).toByte())
        if (alertCodes != null) dest.writeStringList(alertCodes)
        ParcelUtils.writeNullableString(freeText, dest)
        dest.writeByte(1.toByte())
        dest.writeInt(updateCount)
        dest.writeByte((if (isRateable) 1 else 0).toByte())
        dest.writeByte((if (shouldSignal) 1 else 0).toByte())
        ParcelUtils.writeNullableFloat(dest, bearing2)
        ParcelUtils.writeNullableString(city, dest)
        dest.writeByte((if (reportAvoidanceInfo != null) 1 else 0).toByte())
        if (reportAvoidanceInfo != null) dest.writeParcelable(reportAvoidanceInfo, 0)
        ParcelUtils.writeNullableInt(dest, maxSpeed)
        dest.writeByte((if (additionalJson != null) 1 else 0).toByte())
        if (additionalJson != null) dest.writeString(additionalJson.toString())
        // Writes -1 instead of a size when the path is null or empty, so the reader skips the
        // array and gpsPath stays null.
        dest.writeInt(if (!gpsPath.isNullOrEmpty()) gpsPath!!.size else -1)
        if (!gpsPath.isNullOrEmpty()) dest.writeDoubleArray(GeoUtils.toFlatArray(gpsPath!!))
    }

    companion object {
        private const val GMP_ID = "gmpId"
        private const val METRICS = "metrics"

        @JvmField
        val CREATOR: Parcelable.Creator<Incident?> =
            object : Parcelable.Creator<Incident?> {
                // Goes through the parcel constructor, which relies on the field order of
                // writeToParcel.
                override fun createFromParcel(incident: Parcel): Incident {
                    return Incident(incident)
                }

                override fun newArray(size: Int): Array<Incident?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
