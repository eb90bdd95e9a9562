/*
 * Converts speed-trap data in two steps. toSpeedTrapDtoList reads a Gson array from the server
 * into SpeedTrapDto objects. toSpeedTrap then turns each DTO into a SpeedTrap model, and
 * toSpeedTrapList runs that second step for a whole list on the Default dispatcher. Each server
 * entry holds a value array in slot 0 and untranslated location texts in slot 1, read by the fixed
 * positions at the end of the file. Texts prefer a translation for the current language, and an
 * entry that fails to parse is logged and dropped rather than failing the whole list.
 */
package nl.talririx.fmcore.data.api.util

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import org.json.JSONObject
import app.midalix.SpeedTrapDto
import java.util.concurrent.CancellationException

/**
 * Does the mapping on Dispatchers.Default, off the caller's thread; the result has the same order
 * and size as the input.
 */
suspend fun List<SpeedTrapDto>.toSpeedTrapList(): List<SpeedTrap> = withContext(Dispatchers.Default) {
    map { it.toSpeedTrap() }
}

/**
 * Copies each DTO field onto a new SpeedTrap, narrowing the Double bearings to Float and
 * rebuilding the geohash object from its string. Exceptions from the free JSON parse are not
 * caught here, so they reach the caller.
 */
fun SpeedTrapDto.toSpeedTrap(): SpeedTrap {
    val dto = this
    return SpeedTrap().also {
        it.id = dto.id
        it.road = dto.road
        it.directionText = dto.directionText
        it.city = dto.city
        it.userCount = dto.userCount
        it.setLocation(dto.latitude, dto.longitude)
        it.bearing1 = dto.bearing1?.toFloat()
        it.bearing2 = dto.bearing2?.toFloat()
        it.lastUpdateTime = dto.lastUpdateTime
        it.startTime = dto.startTime
        it.hectometer = dto.hectometer
        it.geoHash = GeoHash.fromGeohashString(dto.geoHashString)
        it.country = dto.countryId
        // Stays null when freeJson is null or when its object has no array under the speedcams
        // key. A freeJson that is not a JSON object, or an element that cannot be read as an int,
        // throws JSONException out of this function. Example: {"speedcams":[12,40]} gives [12,
        // 40].
        it.matchingSpeedCamIds = dto.freeJson?.let { freeJson ->
            // Parse the list of matching speed cams
            val jsonObject = JSONObject(freeJson)
            jsonObject.optJSONArray(FREE_JSON_KEY_SPEEDCAMS)?.let { jArray ->
                val list = mutableListOf<Int>()
                // Each element is a speed cam id.
                for (i in 0 until jArray.length()) {
                    list.add(jArray.getInt(i))
                }
                list
            }
        }
    }
}

/**
 * Catches failures per element, so one malformed entry cannot empty the result. When extended is
 * true, the NL positions are used: they place the polyline, hectometer, bearings and user count
 * elsewhere, and no free JSON is read in that case. currentLanguage only decides which translated
 * texts are preferred.
 */
fun JsonArray?.toSpeedTrapDtoList(
    countryId: Int,
    extended: Boolean,
    currentLanguage: String
): List<SpeedTrapDto> {
    // A null array yields an empty list instead of an exception.
    if (this == null) return emptyList()

    val output = ArrayList<SpeedTrapDto>()
    for (speedCamJsonArr in this) {
        try {
            // A missing slot 0 or slot 1 throws here, and the catch below skips the entry.
            val speedCamStringsPrimary = speedCamJsonArr.asJsonArray[0].asJsonArray
            val speedCamStringsFallback =
                speedCamJsonArr.asJsonArray[1].asJsonArray
            // When this is null, all three translation reads below are null and every text falls
            // back to slot 1.
            val translatedStrings = findTranslationForLanguage(
                speedCamJsonArr.asJsonArray, currentLanguage
            )

            val locationRoadTranslation: String? = translatedStrings?.getStringIfExists(
                INDEX_SPEED_TRAP_TRANSLATION_ROAD
            )
            val locationCityTranslation: String? = translatedStrings?.getStringIfExists(
                INDEX_SPEED_TRAP_TRANSLATION_CITY
            )
            val locationDirectionTranslation: String? = translatedStrings?.getStringIfExists(
                INDEX_SPEED_TRAP_TRANSLATION_DIRECTION
            )

            // Try the translated string first, fall back to original location text
            val locationRoad = if (locationRoadTranslation.isNullOrBlank()) {
                speedCamStringsFallback.getStringIfExists(INDEX_SPEED_TRAP_STRINGS_ROAD)
            } else {
                locationRoadTranslation
            }

            val locationCity = if (locationCityTranslation.isNullOrBlank()) {
                speedCamStringsFallback.getStringIfExists(INDEX_SPEED_TRAP_STRINGS_CITY)
            } else {
                locationCityTranslation
            }

            val locationDirection = if (locationDirectionTranslation.isNullOrBlank()) {
                speedCamStringsFallback.getStringIfExists(INDEX_SPEED_TRAP_STRINGS_DIRECTION)
            } else {
                locationDirectionTranslation
            }

            // Both branches build the same DTO from different positions. Only this one sets
            // hectometer, defaulting to 0f, and only the other one passes freeJson.
            if (extended) {
                val gpsPath = speedCamStringsPrimary.getGPSPath(INDEX_SPEED_TRAP_NL_POLYLINE)
                // An entry without a decodable path is kept at 0.0, 0.0 rather than skipped, and
                // that point also feeds the geohash.
                val firstCoordinate = gpsPath.firstOrNull() ?: LatLng(0.0, 0.0)

                // A missing id throws and drops the entry. Precision 5 gives a five-character
                // base32 geohash, and a missing user count becomes 0.
                val speedCamDto = SpeedTrapDto(
                    id = speedCamStringsPrimary[INDEX_SPEED_TRAP_ID].asString,
                    latitude = firstCoordinate.latitude,
                    longitude = firstCoordinate.longitude,
                    bearing1 = speedCamStringsPrimary.getDoubleIfExists(
                        INDEX_SPEED_TRAP_NL_BEARING1
                    ),
                    bearing2 = speedCamStringsPrimary.getDoubleIfExists(
                        INDEX_SPEED_TRAP_NL_BEARING2
                    ),
                    city = locationCity?.decodeHtmlString(),
                    directionText = locationDirection?.decodeHtmlString(),
                    road = locationRoad?.decodeHtmlString(),
                    countryId = countryId,
                    geoHashString = GeoHash.withCharacterPrecision(
                        firstCoordinate.latitude,
                        firstCoordinate.longitude,
                        5
                    ).toBase32(),
                    hectometer = speedCamStringsPrimary.getFloatIfExists(
                        INDEX_SPEED_TRAP_NL_HMP
                    ) ?: 0f,
                    userCount = speedCamStringsPrimary.getIntIfExists(
                        INDEX_SPEED_TRAP_NL_USER_COUNT
                    ) ?: 0,
                    startTime = speedCamStringsPrimary.getStringIfExists(
                        INDEX_SPEED_TRAP_FIRST_SPOTTED
                    ),
                    lastUpdateTime = speedCamStringsPrimary.getStringIfExists(
                        INDEX_SPEED_TRAP_LAST_UPDATED
                    )
                )
                output.add(speedCamDto)
            } else {
                // Add free json for extra speedcam information
                val gpsPath =
                    speedCamStringsPrimary.getGPSPath(INDEX_SPEED_TRAP_POLYLINE)
                val firstCoordinate = gpsPath.firstOrNull() ?: LatLng(0.0, 0.0)

                // freeJson is kept as the raw string; toSpeedTrap later parses it for the matching
                // speed cam ids.
                val speedCamDto = SpeedTrapDto(
                    id = speedCamStringsPrimary[INDEX_SPEED_TRAP_ID].asString,
                    latitude = firstCoordinate.latitude,
                    longitude = firstCoordinate.longitude,
                    bearing1 = speedCamStringsPrimary.getDoubleIfExists(
                        INDEX_SPEED_TRAP_BEARING1
                    ),
                    bearing2 = speedCamStringsPrimary.getDoubleIfExists(
                        INDEX_SPEED_TRAP_BEARING2
                    ),
                    city = locationCity?.decodeHtmlString(),
                    directionText = locationDirection?.decodeHtmlString(),
                    road = locationRoad?.decodeHtmlString(),
                    countryId = countryId,
                    geoHashString = GeoHash.withCharacterPrecision(
                        firstCoordinate.latitude,
                        firstCoordinate.longitude,
                        5
                    ).toBase32(),
                    userCount = speedCamStringsPrimary.getIntIfExists(
                        INDEX_SPEED_TRAP_USER_COUNT
                    ) ?: 0,
                    startTime = speedCamStringsPrimary.getStringIfExists(
                        INDEX_SPEED_TRAP_FIRST_SPOTTED
                    ),
                    lastUpdateTime = speedCamStringsPrimary.getStringIfExists(
                        INDEX_SPEED_TRAP_LAST_UPDATED
                    ),
                    freeJson = speedCamStringsPrimary.getStringIfExists(
                        INDEX_SPEED_TRAP_FREE_JSON
                    )
                )
                output.add(speedCamDto)
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch, so a cancellation is not logged and swallowed
            // like a parse error.
            throw e
        } catch (e: Exception) {
            // Both reports include the raw element text; the entry is then left out of output and
            // the loop continues.
            FirebaseCrashlytics.getInstance().recordException(FMParsingException("Error parsing speed trap: $speedCamJsonArr", e))
            AppLog.logErrorWithException("ParseSpeedTrapUtil", "Error parsing speed trap: $speedCamJsonArr", e)
        }
    }

    return output
}

/**
 * These are positions inside slot 0 for the default layout. The NL constants are the positions
 * used when extended is true, and ID, FIRST_SPOTTED and LAST_UPDATED are shared by both layouts.
 */
private const val INDEX_SPEED_TRAP_POLYLINE = 1
private const val INDEX_SPEED_TRAP_LAST_UPDATED = 7
private const val INDEX_SPEED_TRAP_FIRST_SPOTTED = 6
private const val INDEX_SPEED_TRAP_BEARING1 = 2
private const val INDEX_SPEED_TRAP_BEARING2 = 3
private const val INDEX_SPEED_TRAP_NL_POLYLINE = 2
private const val INDEX_SPEED_TRAP_NL_HMP = 1
private const val INDEX_SPEED_TRAP_NL_BEARING1 = 9
private const val INDEX_SPEED_TRAP_NL_BEARING2 = 10
private const val INDEX_SPEED_TRAP_NL_USER_COUNT = 3
private const val INDEX_SPEED_TRAP_USER_COUNT = 4
private const val INDEX_SPEED_TRAP_ID = 0
private const val INDEX_SPEED_TRAP_FREE_JSON = 9
/**
 * Positions inside slot 1, the untranslated texts.
 */
private const val INDEX_SPEED_TRAP_STRINGS_ROAD = 0
private const val INDEX_SPEED_TRAP_STRINGS_CITY = 1
private const val INDEX_SPEED_TRAP_STRINGS_DIRECTION = 2
/**
 * Positions in the translated array, each one higher than the matching slot-1 position.
 */
private const val INDEX_SPEED_TRAP_TRANSLATION_ROAD = 1
private const val INDEX_SPEED_TRAP_TRANSLATION_CITY = 2
private const val INDEX_SPEED_TRAP_TRANSLATION_DIRECTION = 3
private const val FREE_JSON_KEY_SPEEDCAMS = "speedcams"
