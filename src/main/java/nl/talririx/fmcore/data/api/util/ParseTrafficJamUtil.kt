/*
 * Converts traffic-jam data in two steps. toTrafficJamDtoList reads a Gson array from the server
 * into TrafficJamDto objects. toTrafficJam turns each DTO into a TrafficJam model, and
 * toTrafficJamList maps a whole collection on the Default dispatcher. Each server entry holds a
 * value array in slot 0 and a text array in slot 1, read by the fixed positions at the end of the
 * file. Entries without a usable path are skipped, and any that fail to parse are logged and
 * dropped.
 */
package nl.talririx.fmcore.data.api.util

import com.google.gson.JsonArray
import com.google.maps.android.PolyUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.TrafficJam
import org.json.JSONException
import org.json.JSONObject
import app.db.trafficjam.TrafficJamDto
import java.util.concurrent.CancellationException

/**
 * Runs on Dispatchers.Default and keeps the input order.
 */
suspend fun Iterable<TrafficJamDto>.toTrafficJamList(): List<TrafficJam> = withContext(Dispatchers.Default) {
    map { it.toTrafficJam() }
}

fun TrafficJamDto.toTrafficJam(): TrafficJam {
    val dto = this
    return TrafficJam().also {
        it.id = dto.id
        it.location = GeoUtils.createLocation(dto.latitude, dto.longitude)
        it.city = dto.city
        it.country = dto.countryId
        it.road = dto.road
        it.minutesDelay = dto.minutesDelay
        it.optimalTime = dto.optimalTime
        it.actualTime = dto.actualTime
        it.directionText = dto.directionText
        it.gpsPath = PolylineJson.fromJson(dto.gpsPath)
        it.lengthInMeters = dto.lengthInMeters
        it.alertCodes = dto.alertCodes
        it.shouldSignal = dto.shouldSignal
        it.freeText = dto.freeText
        // A non-null additionalJson that is not a valid JSON object is mapped to null.
        it.additionalJson = dto.additionalJson?.let { json ->
            try {
                JSONObject(json)
            } catch (e: JSONException) {
                null
            }
        }
        // The parsed geohashes pass through a set, so equal entries are kept once in first-seen
        // order. The result is then turned into a mutable list of nullable GeoHash.
        it.geoHashes = dto.geohashes.map { str -> GeoHash.fromGeohashString(str) }.toSet().toMutableList<GeoHash?>()
    }
}

/**
 * Entries are parsed one by one; a failure in one is logged and skipped without affecting the
 * others.
 */
@Suppress("LongMethod")
fun JsonArray?.toTrafficJamDtoList(countryId: Int): List<TrafficJamDto> {
    if (this == null) return emptyList()

    val output = ArrayList<TrafficJamDto>()
    for (trafficJamJsonArr in this) {
        try {
            val trafficJamStringsPrimary = trafficJamJsonArr.asJsonArray[0].asJsonArray
            val trafficJamStringsFallback =
                trafficJamJsonArr.asJsonArray[1].asJsonArray

            // The encoded polyline string is decoded with PolyUtil; a missing string leaves
            // gpsPath null.
            val gpsPath = trafficJamStringsPrimary.getStringIfExists(INDEX_TRAFFIC_JAM_POLYLINE)
                ?.let { PolyUtil.decode(it) }

            // A jam needs at least two points to form a path. Null, empty or single-point paths
            // are skipped here silently, without logging.
            if (gpsPath == null || gpsPath.size <= 1) continue

            val firstCoordinate = gpsPath.first()

            // Municipality, else the part of the direction segment before " - "
            val city = trafficJamStringsFallback.getStringIfExists(
                INDEX_STRINGS_TRAFFIC_JAM_MUNICIPALITY
            )?.takeUnless { it.isBlank() }
                ?: trafficJamStringsFallback.getStringIfExists(
                    INDEX_STRINGS_TRAFFIC_JAM_DIRECTION_SEGMENT
                )?.split(" - ")?.firstOrNull()

            // Uses the direction segment unless it is missing or blank, otherwise the plain
            // direction text.
            val direction = trafficJamStringsFallback.getStringIfExists(
                INDEX_STRINGS_TRAFFIC_JAM_DIRECTION_SEGMENT
            )?.takeUnless { it.isBlank() }
                ?: trafficJamStringsFallback.getStringIfExists(
                    INDEX_STRINGS_TRAFFIC_JAM_DIRECTION
                )

            // Coordinates and the 12-character geohash come from the first path point.
            // lengthInMeters converts the km value, so 2.5 becomes 2500f and a missing value
            // becomes 0f. A missing delay becomes 0, bearings stay null, and shouldSignal is true
            // for every jam parsed here.
            val trafficJamDto = TrafficJamDto(
                id = trafficJamStringsPrimary[INDEX_TRAFFIC_JAM_ID].asString,
                latitude = firstCoordinate.latitude,
                longitude = firstCoordinate.longitude,
                bearing1 = null,
                bearing2 = null,
                city = city?.decodeHtmlString(),
                road = trafficJamStringsFallback.getStringIfExists(
                    INDEX_STRINGS_TRAFFIC_JAM_ROAD
                )?.decodeHtmlString(),
                directionText = direction?.decodeHtmlString(),
                gpsPath = PolylineJson.toJson(gpsPath),
                countryId = countryId,
                minutesDelay = trafficJamStringsPrimary.getIntIfExists(
                    INDEX_TRAFFIC_JAM_DELAY_MIN
                ) ?: 0,
                optimalTime = trafficJamStringsPrimary.getIntIfExists(
                    INDEX_TRAFFIC_JAM_OPTIMAL_TIME
                ),
                actualTime = trafficJamStringsPrimary.getIntIfExists(
                    INDEX_TRAFFIC_JAM_ACTUAL_TIME
                ),
                lengthInMeters = (trafficJamStringsPrimary.getFloatIfExists(
                    INDEX_TRAFFIC_JAM_DELAY_KM
                ) ?: 0f) * 1000,
                alertCodes = trafficJamStringsPrimary.getStringList(
                    INDEX_TRAFFIC_JAM_ALERT_CODES
                ),
                shouldSignal = true,
                freeText = trafficJamStringsFallback.getStringIfExists(
                    INDEX_STRINGS_TRAFFIC_JAM_DIRECTION_FREETEXT
                )?.decodeHtmlString(),
                additionalJson = trafficJamStringsPrimary.getStringIfExists(
                    INDEX_TRAFFIC_JAM_FREE_JSON
                ),
                geoHashString = GeoHash.withCharacterPrecision(
                    firstCoordinate.latitude,
                    firstCoordinate.longitude,
                    12
                ).toBase32(),
                geohashes = trafficJamStringsPrimary.getCSVList(INDEX_TRAFFIC_JAM_GEOHASHES)
            )
            output.add(trafficJamDto)
        } catch (e: CancellationException) {
            // Rethrown so a cancellation is not reported as a parse error.
            throw e
        } catch (e: Exception) {
            // Both reports include the raw element before the loop moves on to the next entry.
            FirebaseCrashlytics.getInstance().recordException(FMParsingException("Error parsing traffic jam: $trafficJamJsonArr", e))
            AppLog.logErrorWithException("ParseTrafficJamUtil", "Error parsing traffic jam: $trafficJamJsonArr", e)
        }
    }

    return output
}

/**
 * Positions inside slot 0, the value array of each entry.
 */
private const val INDEX_TRAFFIC_JAM_POLYLINE = 7
private const val INDEX_TRAFFIC_JAM_DELAY_MIN = 3
private const val INDEX_TRAFFIC_JAM_OPTIMAL_TIME = 4
private const val INDEX_TRAFFIC_JAM_DELAY_KM = 1
private const val INDEX_TRAFFIC_JAM_ALERT_CODES = 9
private const val INDEX_TRAFFIC_JAM_ACTUAL_TIME = 5
private const val INDEX_TRAFFIC_JAM_ID = 0
private const val INDEX_TRAFFIC_JAM_FREE_JSON = 12
private const val INDEX_TRAFFIC_JAM_GEOHASHES = 8
/**
 * Positions inside slot 1, the text array of each entry.
 */
private const val INDEX_STRINGS_TRAFFIC_JAM_ROAD = 0
private const val INDEX_STRINGS_TRAFFIC_JAM_DIRECTION_SEGMENT = 2
private const val INDEX_STRINGS_TRAFFIC_JAM_DIRECTION = 1
private const val INDEX_STRINGS_TRAFFIC_JAM_DIRECTION_FREETEXT = 3
private const val INDEX_STRINGS_TRAFFIC_JAM_MUNICIPALITY = 4
