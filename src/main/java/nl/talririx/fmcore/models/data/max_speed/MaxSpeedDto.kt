/*
 * Room table row that keeps the speeds of each road class as its own list column.
 */
package nl.talririx.fmcore.models.data.max_speed

import androidx.room.Entity
import nl.talririx.fmcore.data.model.vehicle.VehicleType

/**
 * The composite key allows exactly one row for each countryId and vehicleType pair.
 */
@Entity(tableName = "maxSpeed", primaryKeys = ["countryId","vehicleType"])
data class MaxSpeedDto (
  val countryId: Int,
  val vehicleType: VehicleType,
  val urbanSpeeds: List<Int>,
  val nonUrbanSpeeds: List<Int>,
  val motorwaySpeeds: List<Int>,
)
