/*
 * Turns a JSON object keyed by country code into average-speed-check DTOs, and turns those DTOs
 * into domain models. Each array element goes through a builder guarded by a wrapper that reports
 * the failure and drops the element. Segments are stored as small JSON strings holding an encoded
 * polyline and optional speed limits, which toAvgSpeedCheck parses back. The DTO-to-model step
 * runs on the Default dispatcher.
 */
package nl.talririx.fmcore.data.api.util

import app.data.avgspeed.AvgSpeedCheckDto
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.location3.GeoUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import app.settings.extra.encode
import com.google.maps.android.PolyUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
/**
 * Each element is a two-number array read as longitude then latitude, so [4.9, 52.3] becomes
 * LatLng(52.3, 4.9). A missing key or a non-array value throws.
 */
private fun JsonObject.getGpsPath(key: String): List<LatLng> =
    this.get(key).asJsonArray.map { element ->
        val latLng = element.asJsonArray
        LatLng(latLng[1].asDouble, latLng[0].asDouble)
    }

/**
 * These helpers return null only when the key is absent. A value that is present but cannot be
 * converted still throws.
 */
private fun JsonObject.optBoolean(key: String): Boolean? = if (this.has(key)) this.get(key).asBoolean else null

private fun JsonObject.optInt(key: String): Int? = if (this.has(key)) this.get(key).asInt else null

private fun JsonObject.optString(key: String): String? = if (this.has(key)) this.get(key).asString else null

/**
 * Each segment string has the shape written by parseSegments, and its list position becomes the
 * segment index. Missing speed limits become null through optInt.
 */
fun AvgSpeedCheckDto.toAvgSpeedCheck(): AvgSpeedCheck =
    AvgSpeedCheck().also { avgSpeedCheck ->
        avgSpeedCheck.id = this.id
        avgSpeedCheck.road = this.road
        avgSpeedCheck.directionText = this.directionText
        avgSpeedCheck.lengthInMeters = this.lengthInMeters
        avgSpeedCheck.maxSpeedDay = this.maxSpeedDay
        avgSpeedCheck.maxSpeedNight = this.maxSpeedNight
        avgSpeedCheck.gpsPath = PolylineJson.fromJson(this.polylineJson)
        avgSpeedCheck.segments =
            this.segmentsJson.mapIndexed { index, segJson ->
                val jsonDecompressed = JsonParser.parseString(segJson).asJsonObject
                AvgSpeedCheck.AvgSpeedCheckSegment(
                    index,
                    PolyUtil.decode(jsonDecompressed["encodedPolyline"].asString),
                    jsonDecompressed.optInt("maxSpeedDay"),
                    jsonDecompressed.optInt("maxSpeedNight")
                )
            }
        // The DTO's coordinates are the first point of the path, set in buildAvgSpeedCheckDto.
        avgSpeedCheck.location = GeoUtils.createLocation(this.latitude, this.longitude)
        avgSpeedCheck.geoHashes = this.geoHashes.map { GeoHash.fromGeohashString(it) }.toMutableList<GeoHash?>()
        avgSpeedCheck.averageSpeedIsRelevant = this.avgSpeedIsRelevant
        avgSpeedCheck.roadType = this.roadType
        avgSpeedCheck.country = this.country
    }

/**
 * Returns an empty list when the segments key is absent. Otherwise each segment becomes a JSON
 * string holding its encoded path, and speed limits are added only when present.
 */
private fun JsonObject.parseSegments(): List<String> {
    val segmentsJsonArray = (if (this.has("")) this else null)?.get("")?.asJsonArray ?: return emptyList()
    return segmentsJsonArray.map { segmentJsonElement ->
        JsonObject().apply {
            addProperty(
                "encodedPolyline",
                encode(segmentJsonElement.asJsonObject.getGpsPath(""))
            )
            if (segmentJsonElement.asJsonObject.has("")) {
                addProperty(
                    "maxSpeedDay",
                    segmentJsonElement.asJsonObject[""].asInt
                )
            }
            if (segmentJsonElement.asJsonObject.has("")) {
                addProperty(
                    "maxSpeedNight",
                    segmentJsonElement.asJsonObject[""].asInt
                )
            }
        }.toString()
    }
}

@Throws(Exception::class)
private fun buildAvgSpeedCheckDto(
    element: JsonElement,
    userCountry: Int
): AvgSpeedCheckDto? {
    val jsonObj = element.asJsonObject
    val gpsPath = jsonObj.getGpsPath("")
    val gpsPathLength = gpsPath.size
    // Paths with fewer than two points return null without being logged, and mapNotNull then drops
    // them.
    if (gpsPathLength < 2) {
        return null
    }
    val segmentsJson = jsonObj.parseSegments()

    return AvgSpeedCheckDto(
        id = jsonObj[""].asString,
        polylineJson = PolylineJson.toJson(gpsPath),
        latitude = gpsPath[0].latitude,
        longitude = gpsPath[0].longitude,
        bearing1 = null,
        bearing2 = null,
        city = "",
        directionText = jsonObj.optString(""),
        road = jsonObj.optString(""),
        country = userCountry,
        roadType = jsonObj.optString(""),
        lengthInMeters = jsonObj[""].asFloat,
        maxSpeedDay = jsonObj[""].asInt,
        maxSpeedNight = jsonObj[""].asInt,
        avgSpeedIsRelevant = jsonObj.optBoolean("avg") ?: true,
        segmentsJson = segmentsJson,
        geoHash =
            GeoHash
                .withCharacterPrecision(
                    gpsPath[0].latitude,
                    gpsPath[0].longitude,
                    12
                ).toBase32(),
        geoHashes =
            jsonObj[""].asJsonArray.map {
                it.asString
            }
    )
}

private fun parseAvgSpeedCheckDto(
    element: JsonElement,
    userCountry: Int
): AvgSpeedCheckDto? =
    try {
        buildAvgSpeedCheckDto(element, userCountry)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure is wrapped with the raw element, reported to Crashlytics and logged.
        // Returning null skips only this element.
        val msg = "Error parsing avg speed check: $element"
        FirebaseCrashlytics.getInstance().recordException(FMParsingException(msg, e))
        AppLog.logErrorWithException("ParseAvgSpeedCheckUtil", msg, e)
        null
    }

/**
 * A missing country key or an empty array yields an empty list. Otherwise, elements that fail to
 * parse are dropped and the rest keep their order.
 */
fun JsonObject.toAvgSpeedCheckDtoList(userCountry: Int): List<AvgSpeedCheckDto> {
    val countryCode = UserCountries.getCountryCode(userCountry)
    return (
        if (this.has(countryCode)
        ) {
            this[countryCode]?.asJsonArray
        } else {
            null
        }
    )?.takeIf { !it.isEmpty() }
        ?.mapNotNull { element ->
            parseAvgSpeedCheckDto(element, userCountry)
        } ?: emptyList()
}

/**
 * The conversion, including polyline and segment decoding, moves off the caller's dispatcher, and
 * input order is preserved.
 */
suspend fun List<AvgSpeedCheckDto>.toAvgSpeedCheckList(): List<AvgSpeedCheck> =
    withContext(Dispatchers.Default) {
        this@toAvgSpeedCheckList.map { avgSpeedCheckDto -> avgSpeedCheckDto.toAvgSpeedCheck() }
    }
