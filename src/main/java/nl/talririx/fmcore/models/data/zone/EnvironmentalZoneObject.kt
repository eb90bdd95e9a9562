package nl.talririx.fmcore.models.data.zone

import app.environment.EnvironmentalZone

/**
 * The environmental zones the start-up task loaded from its cache; empty until then.
 */
object EnvironmentalZoneObject {
    var environmentalZones: List<EnvironmentalZone> = emptyList()
        private set

    fun init(zones: List<EnvironmentalZone>) {
        environmentalZones = zones.toList()
    }
}
