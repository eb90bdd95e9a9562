package nl.talririx.fmcore.models.data.max_speed

import app.progress.SpeedLimits
import nl.talririx.fmcore.data.model.vehicle.VehicleType

data class MaxSpeed(
  val country: Int,
  val vehicleType: VehicleType,
  val roadSpeeds: SpeedLimits.ModeSwitchMap,
)
