package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * The C-ITS part of the app config ("cits"): which C-ITS features are on, the server ping
 * interval and the GMP message types per country and environment.
 */
data class Cits(
    @SerializedName("sdk") val sdk: Boolean = false,
    @SerializedName("matrix_signs") val matrixSigns: Boolean = false,
    @SerializedName("vri") val vri: Boolean = false,
    @SerializedName("ping_pong_interval_ms") val pingPongIntervalMs: Long = 0L,
    @SerializedName("geo_messaging_reports_countries") val geoMessagingReportsCountries: ArrayList<String> = arrayListOf(),
    @SerializedName("beta_emergency_enabled") val betaEmergencyEnabled: Boolean = false,
    @SerializedName("prod_emergency_enabled") val prodEmergencyEnabled: Boolean = false,
    @SerializedName("prod_nl_gmp_types") val prodNLGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("beta_nl_gmp_types") val betaNLGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("prod_be_gmp_types") val prodBEGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("beta_be_gmp_types") val betaBEGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("prod_traffic_jam_gmp_types") val prodTrafficJamGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("beta_traffic_jam_gmp_types") val betaTrafficJamGMPTypes: ArrayList<String> = arrayListOf(),
    @SerializedName("enable_s3_gmp_logging") val enableS3GMPLogging: Boolean = false,
    @SerializedName("time_to_green_enabled") val timeToGreenEnabled: Boolean = false,
)
