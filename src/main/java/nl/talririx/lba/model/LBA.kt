/*
 * Describes a location-bound item, read from JSON through Gson's serialized names and passed
 * between Android components as a Parcelable. Most targeting fields are nullable, so an absent
 * value stays distinct from false or zero. The raw content map is turned into typed content on
 * demand, and coordinate strings are parsed into Location objects only when read. Identity rests
 * on id alone.
 */
package nl.talririx.lba.model

import android.location.Location
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import nl.talririx.lba.extension.parseCoordinates
import org.json.JSONObject

/**
 * Defaults of -1 and empty strings let an instance be built when JSON keys are missing, so -1
 * marks an id, wait time or image id that was never supplied.
 */
@Suppress("Unused")
@Parcelize
data class LBA(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("time_to_wait") val timeToWait: Int = -1,
    @SerializedName("geojson") val geometry: LBAGeometryCollection = LBAGeometryCollection(),
    @SerializedName("bg_notification_text") val bgNotificationText: String = "",
    @SerializedName("display_type") val displayType: LBADisplayType = LBADisplayType.TEXT,
    private val content: Map<String, @RawValue Any> = emptyMap(),
    val title: String = "",
    val subtitle: String = "",
    @SerializedName("image_id") val imageId: Int = -1,
    @SerializedName("notification_type") val notificationType: LBANotificationType = LBANotificationType.END_OF_TRIP,
    val informative: Boolean = false,

    @SerializedName("start_time") val startTime: TimeOfDay? = null,
    @SerializedName("end_time") val endTime: TimeOfDay? = null,
    @SerializedName("min_travel_time") val minTravelTime: Int? = null,
    @SerializedName("max_travel_time") val maxTravelTime: Int? = null,

    @SerializedName("user_in_jam") val userInJam: Boolean = false,
    val gender: Int? = null,

    @SerializedName("age_range") val ageRange: AgeRange? = null,

    @SerializedName("arrival_location") val arrivalLocation: String? = null,
    @SerializedName("arrival_radius") val arrivalRadius: Int? = null,
    @SerializedName("depart_location") val departLocation: String? = null,
    @SerializedName("depart_radius") val departRadius: Int? = null,

    val language: String? = null,
    val carrier: String? = null,
    val mcc: String? = null,

    @SerializedName("pro") val pro: Boolean? = null,
    @SerializedName("prov3") val proSubscription: Boolean? = null,
    @SerializedName("pro_plus") val proPlus: Boolean? = null,
    val dash: Boolean? = null,
    @SerializedName("sp_brabo") val brabo: Boolean? = null,
    @SerializedName("sp_jebroer") val jeBroer: Boolean? = null,
    @SerializedName("sp_olavmol") val olavMol: Boolean? = null,
    @SerializedName("sp_enzoknol") val enzoKnol: Boolean? = null,
    @SerializedName("trip_registration") val tripRegistration: Boolean? = null,
    @SerializedName("fm_one") val fmOne: Boolean? = null,
    @SerializedName("fm_two") val fmTwo: Boolean? = null,
    @SerializedName("fm_dot") val fmDot: Boolean? = null,
    @SerializedName("parking") val parking: Boolean? = null,
    val toll: Boolean? = null,
    @SerializedName("missing_name") val missingName: Boolean? = null,
    @SerializedName("missing_birthday") val missingBirthday: Boolean? = null,
    @SerializedName("missing_gender") val missingGender: Boolean? = null,

    @SerializedName("vehicle_type") val vehicleType: Int? = null,
    @SerializedName("signal_for") val signalFor: Array<String>? = null,

    val countries: Array<String>? = null,
    val languages: Array<String>? = null,

    @SerializedName("truckmeister_app") val truckmeister: Boolean? = null,

    val version: String = ""
) : Parcelable {

    // Only text content is parsed; other display types get an empty content object
    fun getLBAContent(): LBAContent = when (displayType) {
        LBADisplayType.TEXT -> {
            // The untyped map is serialized to a JSON string and read back through Gson, which
            // maps its keys onto LBATextContent fields; this happens again, with a new Gson, on
            // every call.
            val json = JSONObject(content)
            Gson().fromJson(json.toString(), LBATextContent::class.java)
        }
        else -> object : LBAContent {}
    }

    // Joins both parts with " - ", so title "Jam" with an empty subtitle yields "Jam - ".
    val notificationTitle: String
        get() = "$title - $subtitle"

    // Null when no arrival string was given; otherwise the result is whatever parseCoordinates
    // returns.
    val arrivalLocationPoint: Location?
        get() = arrivalLocation?.parseCoordinates()

    val departLocationPoint: Location?
        get() = departLocation?.parseCoordinates()

    // Zero tells the Parcelable framework that no file descriptors are written.
    override fun describeContents() = 0

    // Compares only id, so two items with the same id but different content are equal, and all
    // default-id (-1) instances match each other.
    override fun equals(other: Any?) = (other is LBA) && other.id == id

    // Uses id as the hash to stay consistent with equals, so sets and maps treat items with the
    // same id as one entry.
    override fun hashCode() = id
}
