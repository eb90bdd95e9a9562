/*
 * Holds three string properties that Gson fills from the JSON keys ogc_fid, verkeerstype and
 * vanafdatum. equals compares them field by field, and toString prints them with id and color
 * always shown as null.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class EnvironmentalZoneProperties {
  @SerializedName("ogc_fid")
  private var ogcId: String? = null

  @SerializedName("verkeerstype")
  private var trafficType: String? = null

  @SerializedName("vanafdatum")
  private var startDate: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null and instances of any other class are never equal.
    if (other !is EnvironmentalZoneProperties) return false
    if (ogcId != other.ogcId) return false
    if (trafficType != other.trafficType) return false
    if (startDate != other.startDate) return false
    return true
  }

  // Hashing is not supported: this always throws
  override fun hashCode(): Int {
    ogcId!!.hashCode()
    throw NullPointerException()
  }

  override fun toString(): String {
    return "EnvironmentalZoneProperties(ogcId=" + ogcId + ", " + "id=null" + ", " + "trafficType=" + trafficType + ", " + "startDate=" + startDate + ", " + "color=null" + ")"
  }
}
