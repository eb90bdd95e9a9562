/*
 * Converts license plate records between the data-layer DTO and the domain LicensePlate, either
 * one at a time or a whole list.
 */
package nl.talririx.parking.domain.repository.license_plate

import app.progress.EntityMapper
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.LicensePlate

internal object LicensePlateEntityMapper : EntityMapper<Parking4411LicensePlateDto, LicensePlate> {

    /**
     * A null DTO name becomes an empty string, so the domain object always holds a non-null name;
     * the country code is turned into a UserCountries value.
     */
    override fun mapFromEntity(entity: Parking4411LicensePlateDto) = LicensePlate(
        licensePlate = entity.number,
        name = entity.name ?: "",
        country = UserCountries.fromCountryCode(entity.country),
        lastUsed = entity.lastUsed
    )

    /**
     * Maps each item in turn, so the result keeps input order and an empty list gives an empty
     * list.
     */
    fun mapFromEntityList(entities: List<Parking4411LicensePlateDto>): List<LicensePlate> = entities.map(::mapFromEntity)

    /**
     * isCompanyCar is always false here, so a company-car flag read from a DTO is not carried over.
     */
    override fun mapToEntity(domain: LicensePlate) = Parking4411LicensePlateDto(
        number = domain.licensePlate,
        name = domain.name,
        country = UserCountries.getCountryCode(domain.country),
        isCompanyCar = false,
        lastUsed = domain.lastUsed
    )

    fun mapToEntityList(domains: List<LicensePlate>): List<Parking4411LicensePlateDto> = domains.map(::mapToEntity)
}
