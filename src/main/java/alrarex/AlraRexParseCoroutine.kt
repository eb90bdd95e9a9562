package alrarex

import com.google.gson.JsonArray
import incidents.IncidentDto
import nl.talririx.fmcore.data.api.util.toIncidentDtoList

/**
 * Turns the fetched alrarex array into incident rows of API source 1, the source that
 * [AlraRexSaveCoroutine] replaces per country. No vehicle type is given, so no entry is filtered
 * out by vehicle.
 */
class AlraRexParseCoroutine(val incidents: JsonArray, val countryCode: Int, val service: AlraRexCache) {
    operator fun invoke(): List<IncidentDto> = toIncidentDtoList(incidents, countryCode, null, 1)
}
