/*
 * Picks today's active tariff slot for a location and reads either its maximum minutes or its rate
 * text in the user's language. Both lookups use the same path: first rate whose days include the
 * day, then first time slot whose isCurrentTimeInRange is true.
 */
@file:JvmName("Parking4411TariffLocationKt")

package nl.talririx.parking.domain.model.tariffs

import java.time.LocalDate
import language.Language

/**
 * The default day uses java.time numbering, Monday 1 to Sunday 7. Returns null when no rate or
 * slot matches.
 */
fun Parking4411TariffLocation.getMaxMinutes(
    dayOfWeek: Int = LocalDate.now().dayOfWeek.value,
): Int? {
    return this.tariffRates
        .firstOrNull { it.daysOfWeekIDs.contains(dayOfWeek) }
        ?.timesOfDay
        ?.firstOrNull { it.isCurrentTimeInRange() }
        ?.maxMinutes
}

/**
 * The matched slot's rates are localized through getStringForLanguage, and the result is null when
 * nothing matches.
 */
fun Parking4411TariffLocation.getRatesText(
    userLanguage: Language,
    dayOfWeek: Int = LocalDate.now().dayOfWeek.value,
): String? {
    return this.tariffRates
        .firstOrNull { it.daysOfWeekIDs.contains(dayOfWeek) }
        ?.timesOfDay
        ?.firstOrNull { it.isCurrentTimeInRange() }
        ?.rates
        ?.let { rates ->
            Parking4411LocalizedString.getStringForLanguage(rates, userLanguage)
        }
}
