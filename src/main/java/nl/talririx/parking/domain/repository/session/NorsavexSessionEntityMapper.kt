/*
 * Converts stored parking sessions into history items for display and back again. On the way out,
 * integer cent amounts become comma-decimal strings, and on the way back those strings are parsed
 * into cents. mapFromEntity and mapToEntity each handle one item, and the two list helpers apply
 * them element by element, keeping order and length.
 */
package nl.talririx.parking.domain.repository.session

import app.progress.EntityMapper
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.data.model.Parking4411LicensePlateVehicleDto
import nl.talririx.parking.domain.model.Norsavex4411Session
import nl.talririx.parking.domain.model.Norsavex4411SessionDetails
import nl.talririx.parking.domain.model.Norsavex4411SessionGate
import nl.talririx.parking.domain.model.session.NorsavexHistoryItem

object NorsavexSessionEntityMapper : EntityMapper<Norsavex4411Session, NorsavexHistoryItem> {

    override fun mapFromEntity(entity: Norsavex4411Session): NorsavexHistoryItem {
        // Each cost is divided by 100 and printed with two decimals, then any dot becomes a comma,
        // so 1234 becomes "12,34" and a null amount becomes "0,00". The history item also gets a
        // fixed literal as its fifth argument.
        return NorsavexHistoryItem(
            entity.id.toString(),
            date = entity.timeStart,
            licensePlateNumber = entity.details.vehicle.licensePlate,
            licensePlateCountry = UserCountries.fromCountryCode(entity.details.vehicle.country),
            "A24",
            locationName = entity.details.tollGate.name,
            sessionCost = String.format("%.2f", (entity.sessionCost ?: 0).toFloat() / 100f).replace('.', ','),
            transactionCost = String.format("%.2f", (entity.transactionCost ?: 0).toFloat() / 100f).replace('.', ','),
            totalCost = String.format("%.2f", (entity.cost ?: 0).toFloat() / 100f).replace('.', ',')
        )
    }

    /**
     * Parsing reverses the display format, so "12,50" becomes 12.50 and then 1250. A cost string
     * that is not a number after the comma swap makes toFloat throw NumberFormatException.
     */
    override fun mapToEntity(domain: NorsavexHistoryItem): Norsavex4411Session {
        // Fields the history item lacks get fixed values: the type "anpr-norsavex", id 0 and an
        // empty string. Costs are multiplied by 100 and converted with toInt, which drops any
        // fraction.
        return Norsavex4411Session(
            "anpr-norsavex",
            0,
            "",
            domain.date,
            (domain.totalCost.replace(',', '.').toFloat() * 100f).toInt(),
            (domain.sessionCost.replace(',', '.').toFloat() * 100f).toInt(),
            (domain.transactionCost.replace(',', '.').toFloat() * 100f).toInt(),
            Norsavex4411SessionDetails(
                vehicle = Parking4411LicensePlateVehicleDto(domain.licensePlateNumber, UserCountries.getCountryCode(domain.licensePlateCountry)),
                tollGate = Norsavex4411SessionGate(domain.locationName)
            )
        )
    }

    fun mapFromEntityList(entities: List<Norsavex4411Session>): List<NorsavexHistoryItem> {
        return entities.map { mapFromEntity(it) }
    }

    fun mapToEntityList(domains: List<NorsavexHistoryItem>): List<Norsavex4411Session> {
        return domains.map { mapToEntity(it) }
    }
}
