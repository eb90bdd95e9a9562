/*
 * Turns an early-warning notification into a report that the rest of the app can show and pass
 * around. The constructor copies fields from the notification, rounds its distance and picks a
 * title from several fallbacks. The warning type then selects the icons, color, title resource and
 * description through parallel when-branches. Parcel writing and reading must keep the same field
 * order after the base class's own fields, with the whole notification carried as Gson-produced
 * JSON.
 */
package nl.talririx.fmcore.models.data.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.mixHashValue
import app.log2.AppLog
import app.progress.readEnum
import app.progress.readNullableDouble
import app.progress.readNullableFloat
import app.progress.readNullableJSONObject
import app.progress.readNullableString
import app.progress.writeEnum
import app.progress.writeNullableString
import com.landeto.hypervisor_core.extensions.toJSONObject
import com.google.gson.Gson
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType
import org.json.JSONArray
import org.json.JSONException
import rge.tech.usuarios.R

class EarlyWarningReport : BaseReport {

    // These variables should never change between constructor calls,
    // so they are basically final and should never be used to store any other values within.
    override val pinIcon: Int = R.drawable.ic_other_pin
    /**
     * Lazy so the when-branch runs on first access; a plain initializer would run before either
     * constructor body has assigned earlyWarningTypeEnum.
     */
    override val iconSymbol: Int by lazy { getEarlyWarningIconSymbol() }
    /**
     * Defers to icon, so the notification always uses the same drawable as the report itself.
     */
    override val notificationIcon: Int by lazy { icon }
    override val priority: Int = 100
    override val reportType: BaseReportType = BaseReportType.INCIDENT
    override val icon: Int by lazy { getEarlyWarningIcon() }

    val earlyWarningTypeEnum: EarlyWarningTypeEnum
    val distance: Double // Make sure all base values are immutable / final.
    var freeText = "" // Free parameters, can all be modified.
    var title = ""
    var code: String? = null
    var heading = 0.0f
    /**
     * Kept whole so it can be rebuilt from its Gson JSON form when the report crosses a parcel.
     */
    var notification: EarlyWarningNotification // The whole notification

    constructor(earlyWarningNotification: EarlyWarningNotification) : super() {
        notification = earlyWarningNotification
        id = earlyWarningNotification.name
        location = earlyWarningNotification.getLocation()
        // With a Double distance of 137.0, 137/25 = 5.48 rounds to 5 and gives 125.0, while 140.0
        // gives 5.6, which rounds to 6 and gives 150.0.
        distance = (Math.round(earlyWarningNotification.distance / 25) * 25).toDouble() // round to closest multiple of 25
        earlyWarningTypeEnum = earlyWarningNotification.type
        freeText = earlyWarningNotification.freetext ?: ""
        val description = earlyWarningNotification.description
        var descriptionArray: JSONArray? = null

        // The description is expected to be a JSON array string; its first element is only a
        // last-resort title source.
        if(description != null) {
            try {
                descriptionArray = JSONArray(description)
                // An empty array is treated like a missing description, so getString(0) below is
                // never called on it.
                if(descriptionArray.length() <= 0) {
                    descriptionArray = null
                }
            }catch(e: JSONException) {
                // A parse failure is only logged and leaves descriptionArray null, so construction
                // still succeeds.
                AppLog.logError("[EarlyWarningReport] Couldn't parse description: $e")
            }
        }

        // Title order is a non-empty title, then a non-empty name, then the first description
        // element, then "". When this stays empty, getTitle falls back to a type-based string.
        this.title = earlyWarningNotification.title?.takeIf { it.isNotEmpty() }
            ?: earlyWarningNotification.name?.takeIf { it.isNotEmpty() }
                ?: descriptionArray?.getString(0) ?: ""

        this.code = earlyWarningNotification.code
        this.heading = earlyWarningNotification.heading
    }

    fun hasFreeText(): Boolean = freeText.isNotEmpty()

    @DrawableRes
    private fun getEarlyWarningIcon(): Int =
        when (this.earlyWarningTypeEnum) {
            // All four railway crossing variants share one drawable, and any type not listed, such
            // as TEXT_CAR's neighbours or UNKNOWN, gets the generic icon.
            EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> R.drawable.ic_train
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> R.drawable.ic_bridge
            EarlyWarningTypeEnum.FIRE_DEPARTMENT, EarlyWarningTypeEnum.AMBULANCE, EarlyWarningTypeEnum.POLICE, EarlyWarningTypeEnum.ACTION_CAR, EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.TRAFFIC_CONTROLLER, EarlyWarningTypeEnum.TEXT_CAR -> R.drawable.ic_emergency_services
            EarlyWarningTypeEnum.ROAD_WORKER -> R.drawable.ic_road_works
            else -> R.drawable.ic_other
        }

    @DrawableRes
    private fun getEarlyWarningIconSymbol(): Int =
        when (this.earlyWarningTypeEnum) {
            // Mirrors getEarlyWarningIcon branch for branch, so an icon and its symbol always
            // belong to the same group.
            EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> R.drawable.ic_train_symbol
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> R.drawable.ic_bridge_symbol
            EarlyWarningTypeEnum.FIRE_DEPARTMENT, EarlyWarningTypeEnum.AMBULANCE, EarlyWarningTypeEnum.POLICE, EarlyWarningTypeEnum.ACTION_CAR, EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.TRAFFIC_CONTROLLER, EarlyWarningTypeEnum.TEXT_CAR -> R.drawable.ic_emergency_services_symbol
            EarlyWarningTypeEnum.ROAD_WORKER -> R.drawable.ic_road_works_symbol
            else -> R.drawable.ic_other_symbol
        }

    /**
     * Only id, which is the notification name, is compared, so two reports of the same warning at
     * different distances or headings are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is EarlyWarningReport)
            other.id == id
        else
            false

    /**
     * Built from id alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int =
        0.mixHashValue(id)

    override fun getShareableMessage(context: Context): String? = null

    /**
     * Returns -1 for types without a resource here, for example ROAD_WORKER, TEXT_CAR and UNKNOWN,
     * so callers must check for -1 before resolving it.
     */
    override fun reportTitleRes(): Int =
        when (earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> R.string.railway_crossing_single_line
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> R.string.unsecured_railway_crossing_single_line
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING -> R.string.railway_crossing_be_single_line
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> R.string.unsecured_railway_crossing_single_line
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> R.string.cits_bridge_open
            EarlyWarningTypeEnum.FIRE_DEPARTMENT -> R.string.aa_ew_fire
            EarlyWarningTypeEnum.AMBULANCE -> R.string.aa_ew_ambulance
            EarlyWarningTypeEnum.POLICE -> R.string.aa_ew_police
            EarlyWarningTypeEnum.ACTION_CAR -> R.string.aa_ew_action_car
            EarlyWarningTypeEnum.TRAFFIC_CONTROLLER -> R.string.aa_ew_emergency_service
            EarlyWarningTypeEnum.SERVICE_CAR -> R.string.aa_ew_emergency_service
            else -> -1
        }

    /**
     * A non-empty stored title always wins. Only when it is empty does the type pick a string, and
     * singleLine changes the choice only for the railway crossing types.
     */
    fun getTitle(context: Context, singleLine: Boolean = false): String {
        if (title.isNotEmpty()) return title
        return when (earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.TRAFFIC_CONTROLLER -> context.getString(R.string.aa_ew_emergency_service)
            EarlyWarningTypeEnum.SERVICE_CAR -> context.getString(R.string.aa_ew_emergency_service)
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> context.getString(R.string.cits_bridge_open)
            // ROAD_WORKER and TEXT_CAR deliberately yield an empty title instead of a type string.
            EarlyWarningTypeEnum.ROAD_WORKER -> ""
            EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING ->
                context.getString(if (singleLine) R.string.railway_crossing_be_single_line else R.string.railway_crossing_be)
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING ->
                context.getString(if (singleLine) R.string.unsecured_railway_crossing_single_line else R.string.unsecured_railway_crossing)
            EarlyWarningTypeEnum.AMBULANCE -> context.getString(R.string.aa_ew_ambulance)
            EarlyWarningTypeEnum.POLICE -> context.getString(R.string.aa_ew_police)
            EarlyWarningTypeEnum.FIRE_DEPARTMENT -> context.getString(R.string.aa_ew_fire)
            EarlyWarningTypeEnum.ACTION_CAR -> context.getString(R.string.aa_ew_action_car)
            EarlyWarningTypeEnum.TEXT_CAR -> ""
            else -> ""
        }
    }

    /**
     * Only ROAD_WORKER is shown in orange; every other type, UNKNOWN included, is red.
     */
    override val reportColor: Int
        get() = when(earlyWarningTypeEnum){
            EarlyWarningTypeEnum.ROAD_WORKER -> R.color.fm_orange
            else -> R.color.fm_red
        }

    /**
     * Only railway crossing and closed bridge types have a description; all others return an empty
     * string.
     */
    override fun getShortDescription(context: Context): String {
        return (when (earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> context.getString(R.string.railway_crossing_description)
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> context.getString(R.string.unsecured_railway_crossing_description)
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING -> context.getString(R.string.railway_crossing_be_description)
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> context.getString(R.string.unsecured_railway_crossing_description)
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> context.getString(R.string.bridge_closed_description)
            else -> ""
        })
    }

    override fun reportTitleText(context: Context): String {
        // Always uses the localized context and the single-line wording.
        return getTitle(context.getLocalizedContext(), true)
    }

    /**
     * The write order must match the Parcel constructor exactly, after the fields written by
     * BaseReport.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeEnum(earlyWarningTypeEnum)
        // presence flag followed by the value
        dest.writeByte(1)
        // The flag byte written just above is always 1, since distance is never null here.
        dest.writeDouble(distance)
        dest.writeNullableString(freeText)
        dest.writeNullableString(title)
        dest.writeNullableString(code)
        // Same flag-then-value layout for heading, which is likewise never null.
        dest.writeByte(1)
        dest.writeFloat(heading)
        // The notification travels as JSON text; when the conversion to a JSONObject yields null,
        // only a 0 flag is written.
        val notificationJson = Gson().toJson(notification).toJSONObject()
        dest.writeByte((if (notificationJson != null) 1 else 0).toByte())
        if (notificationJson != null) {
            dest.writeString(notificationJson.toString())
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A missing enum becomes UNKNOWN, a
     * missing freeText or title becomes "", and a missing heading becomes 0.
     */
    constructor(parcel: Parcel) : super(parcel) {
        earlyWarningTypeEnum = parcel.readEnum<EarlyWarningTypeEnum>() ?: EarlyWarningTypeEnum.UNKNOWN
        // The double-bang throws if the distance was written as absent, which writeToParcel never
        // does.
        distance = parcel.readNullableDouble()!!
        freeText = parcel.readNullableString() ?: ""
        title = parcel.readNullableString() ?: ""
        code = parcel.readNullableString()
        heading = parcel.readNullableFloat() ?: 0.0f
        notification = Gson().fromJson(parcel.readNullableJSONObject().toString(), EarlyWarningNotification::class.java)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this creator by the CREATOR name when it unparcels an EarlyWarningReport.
     */
    companion object CREATOR : Parcelable.Creator<EarlyWarningReport> {
        override fun createFromParcel(parcel: Parcel): EarlyWarningReport = EarlyWarningReport(parcel)

        /**
         * Slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<EarlyWarningReport?> = arrayOfNulls(size)
    }
}
