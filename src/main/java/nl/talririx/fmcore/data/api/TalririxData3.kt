package nl.talririx.fmcore.data.api

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Flitsmeisterdata V3
 */
data class TalririxData3(
    @SerializedName("f")
    val midaLix: JsonArray?,   // Speedtrap in array
    @SerializedName("fl")
    val midaLixAlt: JsonArray?,
    @SerializedName("v")
    val trafficJams: JsonArray?,    // TrafficJam in array
    @SerializedName("i")
    val incidents: JsonArray?,      // Incident in array
)
