/*
 * Gson-mapped leg of a route: one transfer mode together with its instructions, geometry,
 * distance, travel times, emission, timing, price and mode details. equals, hashCode and toString
 * are written by hand so that the visualization FeatureCollection plays no part. Two legs that
 * differ only in geometry therefore compare and hash as equal. All other fields take part in all
 * three methods.
 */
package nl.talririx.fmcore.models.data.modularroute

import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes
import com.cocoahero.android.geojson.FeatureCollection
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is a var, so changing one after a Leg has been placed in a hashed set or map changes
 * its hash.
 */
data class Leg(
  @field:SerializedName("mode") var mode: HypervisorTransferTypes,
  @field:SerializedName("instructions") var instructions: ArrayList<Instruction>?,
  @field:SerializedName("visualization") var visualization: FeatureCollection?,
  @field:SerializedName("distance") var distance: Float,
  @field:SerializedName("travelTimes") var travelTimes: TravelTimes,
  @field:SerializedName("CO2Emission") var CO2Emission: Int?,
  @field:SerializedName("arrivalTime") var arrivalTime: Date,
  @field:SerializedName("departureTime") var departureTime: Date,
  @field:SerializedName("priceEstimate") var priceEstimate: Int?,
  @field:SerializedName("modeInfo") var modeInfo: ModeInfo?,
  @field:SerializedName("modeSpecificInfo") var modeSpecificInfo: ModeSpecificInfo?
) {

  // visualization is left out of equals, hashCode and toString
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null, and any object that is not a Leg, fail here before the cast.
    if (javaClass != other?.javaClass) return false
    other as Leg
    if (mode != other.mode) return false
    // Two non-null lists are equal when they hold equal Instructions in the same order, and null
    // equals only null.
    if (instructions != other.instructions) return false
    if (distance != other.distance) return false
    if (travelTimes != other.travelTimes) return false
    // The nullable Ints are compared by value, so null and 0 count as different.
    if (CO2Emission != other.CO2Emission) return false
    if (arrivalTime != other.arrivalTime) return false
    if (departureTime != other.departureTime) return false
    if (priceEstimate != other.priceEstimate) return false
    if (modeInfo != other.modeInfo) return false
    if (modeSpecificInfo != other.modeSpecificInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = mode.hashCode()
    // A null field adds 0 to the hash. The steps must stay in step with the fields that equals
    // checks.
    result = 31 * result + (instructions?.hashCode() ?: 0)
    result = 31 * result + distance.hashCode()
    result = 31 * result + travelTimes.hashCode()
    // The Int value serves as its own hash, so a null CO2Emission and a value of 0 hash alike,
    // while equals still tells them apart.
    result = 31 * result + (CO2Emission ?: 0)
    result = 31 * result + arrivalTime.hashCode()
    result = 31 * result + departureTime.hashCode()
    result = 31 * result + (priceEstimate ?: 0)
    result = 31 * result + (modeInfo?.hashCode() ?: 0)
    result = 31 * result + (modeSpecificInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The output starts with the mode value, with no class name or opening bracket, and it does
    // end with a closing bracket.
    return StringBuilder()
      .append(mode)
      .append(", instructions=").append(instructions)
      .append(", distance=").append(distance)
      .append(", travelTimes=").append(travelTimes)
      .append(", CO2Emission=").append(CO2Emission)
      .append(", arrivalTime=").append(arrivalTime)
      .append(", departureTime=").append(departureTime)
      .append(", priceEstimate=").append(priceEstimate)
      .append(", modeInfo=").append(modeInfo)
      .append(", modeSpecificInfo=").append(modeSpecificInfo)
      .append(")")
      .toString()
  }
}
