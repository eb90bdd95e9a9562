package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * One floating-car-data project of the app config ("fcd"), stored as JSON for DorreVoItem: its
 * name, collect interval, the geohash cells it covers and its optional flags.
 */
data class Fcd(
    @SerializedName("NAME") val name: String = "",
    @SerializedName("INT") val interval: Int = 0,
    @SerializedName("GEOHASHES") val geoHashes: List<String> = emptyList(),
    @SerializedName("COUNT") val count: Boolean? = null,
    @SerializedName("INCLUDE_MATRIX_SIGNS") val includeMatrixSigns: Boolean? = null,
    @SerializedName("FIXED_ID_PREFIX") val fixedIdPrefix: String? = null,
)
