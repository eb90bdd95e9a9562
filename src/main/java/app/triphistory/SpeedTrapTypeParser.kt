/*
 * Finds the SpeedTrapType whose type string equals the receiver, falling back to SPEEDCAM when
 * none matches.
 */
package app.triphistory

import nl.talririx.triphistory.domain.model.FMTrip.SpeedTrapType

/**
 * Фабрика для парсинга типов SpeedTrapType
 */
fun String.fromType(): SpeedTrapType {
    val parsedSpeedTrapType = try {
        SpeedTrapType.values().first { it.type == this }
    } catch (e: NoSuchElementException) {
        SpeedTrapType.SPEEDCAM
    }
    return parsedSpeedTrapType
}
