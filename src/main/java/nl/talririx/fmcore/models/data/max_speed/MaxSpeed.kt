/*
 * Domain record pairing a country id and vehicle type with that combination's road speed lists.
 */
package nl.talririx.fmcore.models.data.max_speed

import nl.talririx.fmcore.data.model.vehicle.VehicleType

data class MaxSpeed(
  val country: Int,
  val vehicleType: VehicleType,
  val roadSpeeds: RoadSpeeds,
)
