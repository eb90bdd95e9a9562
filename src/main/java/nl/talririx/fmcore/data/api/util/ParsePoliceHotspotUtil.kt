/*
 * Converts police hotspot data from the API into PoliceHotspotDto records, saves them with a
 * version marker to the reports database, and maps stored DTOs into PoliceHotspot models. Entries
 * that throw during conversion are reported and skipped. A helper also widens a list of geohashes
 * with their neighbouring cells.
 */
package nl.talririx.fmcore.data.api.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.police.hotspots.PoliceHotspotDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location3.GeoUtils
import app.location3.radiusNeighbours
import app.log2.AppLog
import nl.talririx.fmcore.data.api.PoliceHotspotData
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import app.reportversion.ReportVersionEntity

/**
 * The country argument is used only for the version row. Each hotspot takes its own country from
 * its cc field.
 */
suspend fun List<PoliceHotspotData>.saveToDatabase(database: DbReportsDatabase, country: Int) {
    withContext(Dispatchers.IO) {
        // Conversion runs on Dispatchers.Default nested inside the IO block, so the DAO receives
        // the complete list. The version row is inserted only after this call returns normally.
        database.getReportDao().updateCalviNo(
            hotspots = withContext(Dispatchers.Default) { this@saveToDatabase.toPoliceHotSpotDtoList() }
        )
        // Insert the database version
        database.getIncidentDao().insert(
            ReportVersionEntity(
                reportType = 6,
                country = country,
                version = System.currentTimeMillis()
            )
        )
    }
}

/**
 * The deepGeoHash field is computed at 12 characters from la and lo, while geoHash is taken as
 * delivered. An exception while building one entry drops only that entry.
 */
fun List<PoliceHotspotData>.toPoliceHotSpotDtoList(): List<PoliceHotspotDto> = mapNotNull {
    try {
        PoliceHotspotDto(
            id = it.id,
            latitude = it.la,
            longitude = it.lo,
            bearing1 = it.b1,
            bearing2 = it.b2,
            city = it.c,
            road = it.road,
            directionText = it.r,
            country = UserCountries.fromCountryCode(it.cc),
            geoHash = it.geo,
            deepGeoHash = GeoHash.withCharacterPrecision(it.la, it.lo, 12).toBase32(),
            hmp = it.hmp,
            count = it.count
        )
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(FMParsingException("Error parsing hot spot: $it", ex))
        AppLog.logErrorWithException("ParsePoliceHotspotUtil", "Error parsing hot spot: $it", ex)
        null
    }
}

fun PoliceHotspotDto.toPoliceHotspot(): PoliceHotspot = PoliceHotspot().apply {
    id = this@toPoliceHotspot.id
    location = GeoUtils.createLocation(
        latitude = this@toPoliceHotspot.latitude,
        longitude = this@toPoliceHotspot.longitude
    )
    country = this@toPoliceHotspot.country
    bearing1 = this@toPoliceHotspot.bearing1?.toFloat()
    bearing2 = this@toPoliceHotspot.bearing2?.toFloat()
    city = this@toPoliceHotspot.city
    // A null directionText becomes an empty string, while city and road stay nullable.
    directionText = this@toPoliceHotspot.directionText ?: ""
    road = this@toPoliceHotspot.road
    geoHash = GeoHash.fromGeohashString(this@toPoliceHotspot.geoHash)
    hmp = this@toPoliceHotspot.hmp?.toFloat()
    count = this@toPoliceHotspot.count
}

/**
 * Runs on Dispatchers.Default and keeps the input order.
 */
suspend fun List<PoliceHotspotDto>.toPoliceHotspotList(): List<PoliceHotspot> =
    withContext(Dispatchers.Default) { map { it.toPoliceHotspot() } }

/**
 * Returns the given geohashes together with their neighbours within a radius of one cell,
 * without duplicates.
 */
@Suppress("SameParameterValue")
fun List<String>.withGeoHashNeighbours(): List<String> {
    val result = mutableListOf<String>()
    this.forEach {
        val geoHash = GeoHash.fromGeohashString(it)
        // For example, two adjacent input hashes share neighbour cells, and the shared cells
        // appear in the result only once.
        result.addAll(geoHash.radiusNeighbours(1).map { neighbour -> neighbour.toBase32() })
    }
    // The distinct call keeps first-seen order. An empty input returns an empty list.
    return result.distinct()
}
