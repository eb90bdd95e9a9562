package nl.talririx.fmcore.models.data.report

import com.google.gson.annotations.SerializedName

/** The sender of a report: device id, country, recent path ([longitude, latitude] pairs), altitude and speed. */
data class UserData(
    @SerializedName("uid") val uid: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("gps_path") val gpsPath: List<List<Float>>?,
    @SerializedName("altitude") val altitude: Double?,
    @SerializedName("speed") val speed: Float?,
    @SerializedName("userid") val userId: String?,
)
