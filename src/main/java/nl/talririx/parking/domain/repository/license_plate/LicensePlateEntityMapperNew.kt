/*
 * Converts plate records between a nested DTO and the flat domain LicensePlateNew. In the DTO, the
 * plate number and country sit in a vehicle object and the norsavex data sits in an optional
 * anprNorsavex object. Reading flattens these fields and derives norsavexEnabled from whether
 * anprNorsavex is present. Writing rebuilds both nested objects from the flat fields. The list
 * helpers apply the single-item mappers in order.
 */
package nl.talririx.parking.domain.repository.license_plate

import app.progress.EntityMapper
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.data.model.Parking4411LicensePlateNewDto
import nl.talririx.parking.data.model.Parking4411LicensePlateNorsavexDto
import nl.talririx.parking.data.model.Parking4411LicensePlateVehicleDto
import nl.talririx.parking.domain.model.LicensePlateNew

/**
 * vehicleId is passed through unchanged in both directions, and a null DTO name becomes an empty
 * string when read.
 */
internal object LicensePlateEntityMapperNew : EntityMapper<Parking4411LicensePlateNewDto, LicensePlateNew> {

    /**
     * Any anprNorsavex object marks the plate as norsavex, even one whose startDate is null.
     */
    override fun mapFromEntity(entity: Parking4411LicensePlateNewDto) = LicensePlateNew(
        vehicleId = entity.vehicleId,
        licensePlate = entity.vehicle.licensePlate,
        name = entity.name ?: "",
        country = UserCountries.fromCountryCode(entity.vehicle.country),
        lastUsed = entity.lastUsed,
        norsavexEnabled = entity.anprNorsavex != null,
        norsavexStartDate = entity.anprNorsavex?.startDate
    )

    /**
     * Keeps input order; an empty list gives an empty list.
     */
    fun mapFromEntityList(entities: List<Parking4411LicensePlateNewDto>): List<LicensePlateNew> = entities.map(::mapFromEntity)

    /**
     * anprNorsavex is always filled in, even when norsavexStartDate is null, and
     * norsavexEnabled is not read. isCompanyCar is always false.
     */
    override fun mapToEntity(domain: LicensePlateNew) = Parking4411LicensePlateNewDto(
        vehicleId = domain.vehicleId,
        vehicle = Parking4411LicensePlateVehicleDto(
            licensePlate = domain.licensePlate,
            country = UserCountries.getCountryCode(domain.country)
        ),
        name = domain.name,
        isCompanyCar = false,
        lastUsed = domain.lastUsed,
        anprNorsavex = Parking4411LicensePlateNorsavexDto(
            startDate = domain.norsavexStartDate
        )
    )

    /**
     * Each domain item gets its own new DTO, with its own vehicle and anprNorsavex objects.
     */
    fun mapToEntityList(domains: List<LicensePlateNew>): List<Parking4411LicensePlateNewDto> = domains.map(::mapToEntity)
}
