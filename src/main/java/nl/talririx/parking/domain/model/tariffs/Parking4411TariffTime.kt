/*
 * One tariff time slot: its ranges, rate text, and optional maximum and free durations as text and
 * minutes.
 */
package nl.talririx.parking.domain.model.tariffs

data class Parking4411TariffTime(
    val timeOfDay: String,
    val maxDuration: Parking4411LocalizedString?,
    val freeDuration: Parking4411LocalizedString?,
    val rates: Parking4411LocalizedString,
    val maxMinutes: Int?,
    val freeMinutes: Int?
)
