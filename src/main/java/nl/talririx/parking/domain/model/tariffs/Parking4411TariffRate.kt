/*
 * One tariff rate: its type, the weekdays it covers, and its time slots.
 */
package nl.talririx.parking.domain.model.tariffs

data class Parking4411TariffRate(
    val tariffRateType: TariffRateType,
    val daysOfWeek: Parking4411LocalizedString,
    val timesOfDay: List<Parking4411TariffTime>,
    val freeDay: Boolean,
    val daysOfWeekIDs: List<Int>
)
