/*
 * Converts between the stored MaxSpeedDto row and the MaxSpeed domain model. It groups the three
 * list columns into one RoadSpeeds value and splits it back out, renaming countryId to country.
 * The list helpers simply apply the single-item mappings.
 */
package nl.talririx.fmcore.models.data.max_speed

import app.progress.EntityMapper

class MaxSpeedMapper() : EntityMapper<MaxSpeedDto, MaxSpeed> {

  override fun mapFromEntity(entity: MaxSpeedDto): MaxSpeed =
    MaxSpeed(
      country = entity.countryId,
      vehicleType = entity.vehicleType,
      roadSpeeds = RoadSpeeds(
        urbanSpeeds = entity.urbanSpeeds,
        nonUrbanSpeeds = entity.nonUrbanSpeeds,
        motorwaySpeeds = entity.motorwaySpeeds
      ),
    )

  override fun mapToEntity(domain: MaxSpeed): MaxSpeedDto =
    MaxSpeedDto(
      countryId = domain.country,
      vehicleType = domain.vehicleType,
      urbanSpeeds = domain.roadSpeeds.urbanSpeeds,
      nonUrbanSpeeds = domain.roadSpeeds.nonUrbanSpeeds,
      motorwaySpeeds = domain.roadSpeeds.motorwaySpeeds,
    )

  /**
   * Keeps input order and size, and an empty input gives an empty result.
   */
  fun fromEntityList(initial: List<MaxSpeedDto>): List<MaxSpeed> =
    initial.map { mapFromEntity(it) }

  /**
   * Same element-wise mapping in the other direction.
   */
  fun toEntityList(initial: List<MaxSpeed>): List<MaxSpeedDto> =
    initial.map { mapToEntity(it) }
}
