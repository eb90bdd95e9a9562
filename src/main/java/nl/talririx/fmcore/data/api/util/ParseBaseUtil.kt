/*
 * Reads optional values out of positional Gson arrays: each getter returns null, an empty list or
 * a default when the index is past the end or holds JSON null. findTranslationForLanguage scans
 * the slots after the values and strings slots for a language match. saveToDatabase converts three
 * report lists on the Default dispatcher and writes each through its own DAO. After each write it
 * stores a version row keyed by a number and the country, stamped with the current time.
 */
package nl.talririx.fmcore.data.api.util

import androidx.room.Transaction
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.core.coroutines.isNotNullOrEmpty
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.api.TalririxData3
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import app.reportversion.ReportVersionEntity

@Suppress("SpellCheckingInspection")
const val INDEX_REPORT_VALUES = 0
const val INDEX_REPORT_STRINGS = 1
const val INDEX_REPORT_TRANSLATIONS_START = 2

/**
 * "&amp;" is replaced last so that "&amp;lt;" becomes "&lt;" rather than "<"; replacing it first
 * would decode the text twice.
 */
fun String.decodeHtmlString(): String =
    replace("&gt;", ">")
        .replace("&lt;", "<")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&amp;", "&")

/**
 * Only the upper bound is checked, so callers pass a non-negative index; a present value of
 * another JSON type makes the Gson conversion throw.
 */
fun JsonArray.getJsonObjectIfExists(
    index: Int,
): JsonObject? =
    if (index < size() && this[index].isJsonNull.not())
        this[index].asJsonObject
    else
        null

fun JsonArray.getStringIfExists(
    index: Int,
): String? =
    if (index < size() && this[index].isJsonNull.not())
        this[index].asString
    else
        null

fun JsonArray.getIntIfExists(
    index: Int,
): Int? =
    if (index < size() && this[index].isJsonNull.not())
        this[index].asInt
    else
        null

fun JsonArray.getFloatIfExists(
    index: Int,
): Float? =
    if (index < size() && this[index].isJsonNull.not())
        this[index].asFloat
    else
        null

fun JsonArray.getDoubleIfExists(
    index: Int,
): Double? =
    if (index < size() && this[index].isJsonNull.not())
        this[index].asDouble
    else
        null

// A missing or null value counts as true
fun JsonArray.getIntBoolean(
    index: Int,
): Boolean =
    if (index < size() && this[index].isJsonNull.not())
        /**
         * Any number other than 1, such as 0 or 2, gives false.
         */
        this[index].asInt == 1
    else
        true

fun JsonArray.getCSVList(index: Int): List<String> =
    if (index < size() && this[index].isJsonNull.not()) {
        // Example: "a,,b, " splits into "a", "", "b", " " and the blank filter leaves ["a", "b"].
        this[index].asString.split(",").filter { it.isNotBlank() }
    } else
        arrayListOf()

fun JsonArray.getStringList(index: Int): List<String> {
    val strings = mutableListOf<String>()
    if (index < size() && this[index].isJsonNull.not()) {
        val jsonArray = this[index].asJsonArray
        for (idx in 0 until jsonArray.size()) {
            // Each element must be a JSON primitive, because asString throws on objects and
            // arrays.
            strings.add(jsonArray[idx].asString)
        }
    }
    return strings
}

fun JsonArray.getGPSPath(index: Int): List<LatLng> =
    if (index < size() && this[index].isJsonNull.not()) {
        // The string is an encoded polyline, which PolyUtil decodes into a list of coordinates.
        PolyUtil.decode(this[index].asString)
    } else {
        arrayListOf()
    }

// Entries from INDEX_REPORT_TRANSLATIONS_START on are arrays whose first element is the language
fun findTranslationForLanguage(dataArray: JsonArray, language: String): JsonArray? {
    // Slots 0 and 1 hold values and strings, so the scan starts at 2, and non-array slots are
    // skipped.
    for (index in INDEX_REPORT_TRANSLATIONS_START until dataArray.asJsonArray.size()) {
        val langArray = if (dataArray.asJsonArray[index].isJsonArray) dataArray.asJsonArray[index].asJsonArray else null
        if (langArray != null) {
            val lang = langArray[0].asString
            // The comparison ignores case, so "EN" matches "en", and the first matching slot wins.
            if (lang.isNotNullOrEmpty() && lang.equals(language, true))
                return langArray
        }
    }
    return null
}

@Transaction
suspend fun TalririxData3.saveToDatabase(database: DbReportsDatabase, country: Int, currentLanguage: String, userVehicleType: VehicleType) {
    withContext(Dispatchers.IO) {
        // Only country 0 passes true for the main list, while the alternative list always passes
        // false.
        val midaLix = withContext(Dispatchers.Default) { this@saveToDatabase.midaLix.toSpeedTrapDtoList(country, country == 0, currentLanguage) }
        val midaLixAlt = withContext(Dispatchers.Default) { this@saveToDatabase.midaLixAlt.toSpeedTrapDtoList(country, false, currentLanguage) }
        database.speedTrapDao().updateMidaLixForCountry(midaLix, midaLixAlt, country)
        // Version rows use 1 for speed traps, 3 for traffic jams and 2 for incidents. Each row is
        // inserted after its DAO write returns, so an exception there stops the later steps.
        database.reportTraceDao().insert(ReportVersionEntity(1, country, System.currentTimeMillis()))
        val trafficJams = withContext(Dispatchers.Default) { this@saveToDatabase.trafficJams.toTrafficJamDtoList(country) }
        database.trafficJamDao().insertAllGeoHashes(trafficJams, country)
        database.reportTraceDao().insert(ReportVersionEntity(3, country, System.currentTimeMillis()))
        val incidents = withContext(Dispatchers.Default) { toIncidentDtoList(this@saveToDatabase.incidents, country, userVehicleType, 0) }
        database.incidentDao().replaceIncidentsByApiSource(incidents, country)
        database.reportTraceDao().insert(ReportVersionEntity(2, country, System.currentTimeMillis()))
    }
}
