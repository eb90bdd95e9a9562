/*
 * Parses an incident feed delivered as a JSON array into IncidentDto records, and maps those
 * records into Incident model objects. toIncidentDtoList treats each element as a pair of
 * positional arrays, with structural fields in the first and display strings in the second, read
 * through the private index constants at the end of the file. It filters elements by vehicle type
 * and reports and skips any element that fails to parse. toIncident and toIncidentList then
 * rebuild Incident objects from the DTOs, parsing the stored polyline JSON, geohash string and
 * extra JSON back into model types.
 */
package nl.talririx.fmcore.data.api.util

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.maps.android.PolyUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import incidents.IncidentDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location3.GeoUtils
import app.log2.AppLog
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import org.json.JSONException
import org.json.JSONObject
import app.progress.VehicleTypeMatcher

/**
 * Values for the apiSource argument of toIncidentDtoList, which copies the value unchanged onto
 * every DTO it builds.
 */
const val API_SOURCE_FMDATA3 = 0
const val API_SOURCE_ALRAREX = 1

fun IncidentDto.toIncident(): Incident {
    return Incident().apply {
        id = this@toIncident.id
        location = GeoUtils.createLocation(
            latitude = this@toIncident.latitude,
            longitude = this@toIncident.longitude
        )
        bearing1 = this@toIncident.bearing1?.toFloat()
        bearing2 = this@toIncident.bearing2?.toFloat()
        city = this@toIncident.city
        road = this@toIncident.road
        directionText = this@toIncident.directionText
        gpsPath = PolylineJson.fromJson(this@toIncident.polylineJson)
        country = this@toIncident.country
        geoHash = GeoHash.fromGeohashString(this@toIncident.geoHash)
        // Type codes that IncidentType does not recognise fall back to OTHER, so incidentType is
        // never null here.
        incidentType = IncidentType.fromIncidentCode(this@toIncident.type) ?: IncidentType.OTHER
        alertCodes = this@toIncident.alertCodes
        freeText = this@toIncident.freeText
        updateCount = this@toIncident.updateCount
        isRateable = this@toIncident.isRateAble
        shouldSignal = this@toIncident.shouldSignal
        // Malformed extra JSON is mapped to null.
        setAdditionalJson(this@toIncident.extraJson?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                null
            }
        })
        maxSpeed = this@toIncident.maxSpeed
        voiceOnlyText = this@toIncident.voiceOnlyText
    }
}

/**
 * The mapping runs on Dispatchers.Default, so callers on any dispatcher can await it; the output
 * keeps the input's order and size.
 */
suspend fun List<IncidentDto>.toIncidentList(): List<Incident> =
    withContext(Dispatchers.Default) { map { it.toIncident() } }

/**
 * A null array yields an empty list. Every element must be an array whose slots 0 and 1 are
 * themselves arrays. A null type disables the vehicle filter.
 */
fun toIncidentDtoList(array: JsonArray?, countryId: Int, type: VehicleType?, apiSource: Int): List<IncidentDto> {
    if (array == null) {
        return emptyList()
    }

    return array.mapNotNull {
        try {
            val a1 = it.asJsonArray[0].asJsonArray
            val a2 = it.asJsonArray[1].asJsonArray
            // The validation polyline at slot 10 is an encoded polyline string decoded by
            // PolyUtil. When it is absent the path is empty, so geoHashes ends up empty too.
            val fullPath = a1.getStringIfExists(INDEX_INCIDENT_VALIDATION_POLYLINE)?.let { path -> PolyUtil.decode(path) } ?: emptyList()
            // The centre point is the first point of the polyline at slot 2. When that polyline
            // has no points, LatLng(0.0, 0.0) is used, and latitude, longitude and both derived
            // geohashes all describe that point.
            val centrePoint = a1.getGPSPath(INDEX_INCIDENT_POLYLINE).firstOrNull() ?: LatLng(0.0, 0.0)
            val vehicleType = a1.getIntIfExists(INDEX_INCIDENT_VEHICLE_TYPE)
            // Elements rejected by the vehicle filter become null and are dropped by mapNotNull
            // without being logged. The vehicle type from slot 12 may be null when it is absent.
            if (type == null || VehicleTypeMatcher.matches(type, vehicleType)) {
                // The id and type fields use direct indexing, so a missing id or type throws and
                // the element is skipped. If slot 1 has no geohash, a 5-character geohash of the
                // centre point is used. The deepGeoHash field is always the 12-character geohash
                // of the centre point.
                IncidentDto(
                    id = a1[INDEX_INCIDENT_ID].asString,
                    latitude = centrePoint.latitude,
                    longitude = centrePoint.longitude,
                    bearing1 = a1.getDoubleIfExists(INDEX_INCIDENT_BEARING1),
                    bearing2 = a1.getDoubleIfExists(INDEX_INCIDENT_BEARING2),
                    city = a2.getStringIfExists(INDEX_INCIDENT_STRINGS_CITY)?.decodeHtmlString(),
                    road = a2.getStringIfExists(INDEX_INCIDENT_STRINGS_ROAD)?.decodeHtmlString(),
                    directionText = a2.getStringIfExists(INDEX_INCIDENT_STRINGS_HEADING)?.decodeHtmlString(),
                    polylineJson = PolylineJson.toJson(fullPath),
                    country = countryId,
                    geoHash = a1.getStringIfExists(INDEX_INCIDENT_GEOHASH) ?: GeoHash.withCharacterPrecision(
                        centrePoint.latitude,
                        centrePoint.longitude,
                        5
                    ).toBase32(),
                    type = a1[INDEX_INCIDENT_TYPE].asInt,
                    freeText = a2.getStringIfExists(INDEX_INCIDENT_STRINGS_FREETEXT)?.decodeHtmlString(),
                    updateCount = a1.getIntIfExists(INDEX_INCIDENT_UPDATE_COUNT) ?: 0,
                    isRateAble = a1.getIntBoolean(INDEX_INCIDENT_IS_RATEABLE),
                    shouldSignal = a1.getIntBoolean(INDEX_INCIDENT_SIGNAL),
                    extraJson = a1.getStringIfExists(INDEX_INCIDENT_FREE_JSON),
                    maxSpeed = a1.getIntIfExists(INDEX_INCIDENT_MAX_SPEED),
                    voiceOnlyText = a2.getStringIfExists(INDEX_INCIDENT_STRINGS_VOICE)?.decodeHtmlString(),
                    apiSource = apiSource,
                    deepGeoHash = GeoHash.withCharacterPrecision(
                        centrePoint.latitude,
                        centrePoint.longitude,
                        12
                    ).toBase32(),
                    geoHashes = fullPath.map {
                        // Each path point maps to its 5-character cell, and toSet().toList()
                        // removes duplicates while keeping first-seen order. For example, a
                        // 40-point path that crosses two cells yields 2 entries.
                        GeoHash.withCharacterPrecision(
                            it.latitude,
                            it.longitude,
                            5
                        ).toBase32()
                    }.toSet().toList(),
                    alertCodes = a1.getStringList(INDEX_INCIDENT_ALERT_CODES)
                )
            } else {
                null
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops, instead of being logged as
            // a parse error.
            throw ex
        } catch (ex: Exception) {
            // A parse failure is sent to Crashlytics and the app log together with the raw element
            // text. Only that element is dropped, and the rest of the list still parses.
            FirebaseCrashlytics.getInstance().recordException(FMParsingException("Error parsing incident: $it", ex))
            AppLog.logErrorWithException("ParseIncidentUtil", "Error parsing incident: $it", ex)
            null
        }
    }
}

/**
 * Slots in the first inner array; slot 11 is not read by this parser.
 */
private const val INDEX_INCIDENT_ID = 0
private const val INDEX_INCIDENT_GEOHASH = 1
private const val INDEX_INCIDENT_POLYLINE = 2
private const val INDEX_INCIDENT_BEARING1 = 3
private const val INDEX_INCIDENT_SIGNAL = 4
private const val INDEX_INCIDENT_TYPE = 5
private const val INDEX_INCIDENT_ALERT_CODES = 6
private const val INDEX_INCIDENT_BEARING2 = 7
private const val INDEX_INCIDENT_UPDATE_COUNT = 8
private const val INDEX_INCIDENT_IS_RATEABLE = 9
private const val INDEX_INCIDENT_VALIDATION_POLYLINE = 10
private const val INDEX_INCIDENT_VEHICLE_TYPE = 12
private const val INDEX_INCIDENT_MAX_SPEED = 13
private const val INDEX_INCIDENT_FREE_JSON = 14
/**
 * Slots in the second inner array, which holds the text fields.
 */
private const val INDEX_INCIDENT_STRINGS_ROAD = 0
private const val INDEX_INCIDENT_STRINGS_HEADING = 1
private const val INDEX_INCIDENT_STRINGS_FREETEXT = 2
private const val INDEX_INCIDENT_STRINGS_CITY = 3
private const val INDEX_INCIDENT_STRINGS_VOICE = 4
