package nl.talririx.fmcore.models.data.max_speed

/**
 * A vehicle type's speed limits in a country by road kind, each a list of km/h values.
 */
data class RoadSpeeds(
  val urbanSpeeds: List<Int>,
  val nonUrbanSpeeds: List<Int>,
  val motorwaySpeeds: List<Int>,
)
