/*
 * Builds JSON payloads describing a vehicle's position from an Android Location, in two shapes.
 * The public generateCitsGPSPosition overloads all end in the six-argument version, which nests a
 * gpsPoint object inside a VehiclePosition envelope. getGPSPositionString instead serializes a
 * compact object with short keys, built by getGPSPosition from the getSpeed and getHDOP helpers.
 * Both shapes derive speed in km/h, HDOP from the fix's accuracy, and heading from
 * RoundingUtils.roundBearing.
 */
package landeto.cits.sdk.core.model.request

import android.location.Location
import android.os.Build

import landeto.cits.sdk.core.utils.DateHelper

import org.json.JSONObject

import rounding.RoundingUtils

/**
 * Builds GPS position JSON payloads.
 */
class GPSPoint {

    var dateTimeUnixMS: Long = 0
    var engineState: Int = 0
    var hdop: Int = 0
    var heading: Float = 0f
    var latitude: Float = 0f
    var longitude: Float = 0f
    var providerID: Float = 0f
    var qbenchEnabled: Boolean = false
    var receivedDateTimeUnixMS: Long = 0
    var speed: Int = 0
    var type: String? = null
    var vehicleID: String? = null
    var vehicleType: Int = 0
    var version: Float = 0f

    companion object {
        const val TYPE = "GPSPoint"
        private const val REPLAY_ROUTE_PROVIDER = "ReplayRouteLocation"

        /**
         * Full builder: the envelope carries the vehicle uuid as id and sendVehiclePosition as
         * isHistorical, and both timestamps can be shifted by their own offset.
         */
        fun generateCitsGPSPosition(
            location: Location,
            uuid: String,
            providerId: Long,
            dateUnixOffset: Long = 0L,
            receivedUnixOffset: Long = 0L,
            sendVehiclePosition: Boolean
        ): JSONObject {
            val gpsPosition = JSONObject()
            val gpsPositionPayload = JSONObject()

            gpsPositionPayload.put("type", "VehiclePosition")
            gpsPositionPayload.put("isHistorical", sendVehiclePosition)

            gpsPosition.put("latitude", location.latitude)
            gpsPosition.put("longitude", location.longitude)
            // Location.speed is in m/s, so multiplying by 3.6 gives km/h, truncated: 10 m/s
            // becomes 36. Unlike getSpeed, there is no cap at 255 here.
            gpsPosition.put("speed", (location.speed * 3.6).toInt())
            // The send time comes from the device clock at build time, not from the fix, while
            // receivedDateTimeUnixMs below uses the fix time.
            gpsPosition.put("dateTimeUnixMs", System.currentTimeMillis() + dateUnixOffset)
            gpsPosition.put("vehicleId", uuid)
            gpsPosition.put("receivedDateTimeUnixMs", location.time + receivedUnixOffset)
            gpsPosition.put("providerId", providerId)

            // Hardcoded values
            gpsPosition.put("version", 1)
            gpsPosition.put("vehicleType", 0)
            gpsPosition.put("gbenchEnabled", 0)
            gpsPosition.put("engineState", 0)

            // Accuracy in metres is divided by 5 and truncated, so 12.0 m gives 2; a fix without
            // accuracy reports 1.
            if (location.hasAccuracy()) {
                gpsPosition.put("hdop", (location.accuracy / 5).toInt())
            } else {
                gpsPosition.put("hdop", 1)
            }
            gpsPosition.put("heading", RoundingUtils.roundBearing(location.bearing))

            gpsPositionPayload.put("gpsPoint", gpsPosition)
            gpsPositionPayload.put("id", uuid)

            return gpsPositionPayload
        }

        /**
         * Same payload with both time offsets at zero.
         */
        fun generateCitsGPSPosition(
            location: Location,
            uuid: String,
            providerId: Long,
            sendVehiclePosition: Boolean
        ): JSONObject {
            return generateCitsGPSPosition(
                location = location,
                uuid = uuid,
                providerId = providerId,
                dateUnixOffset = 0L,
                receivedUnixOffset = 0L,
                sendVehiclePosition = sendVehiclePosition
            )
        }

        /**
         * timeOffset shifts only dateTimeUnixMs; the received time stays the raw fix time.
         */
        fun generateCitsGPSPosition(
            location: Location,
            uuid: String,
            providerId: Long,
            timeOffset: Long,
            sendVehiclePosition: Boolean
        ): JSONObject {
            return generateCitsGPSPosition(
                location = location,
                uuid = uuid,
                providerId = providerId,
                dateUnixOffset = timeOffset,
                receivedUnixOffset = 0L,
                sendVehiclePosition = sendVehiclePosition
            )
        }

        /**
         * ts falls back to DateHelper's current UTC timestamp when no timestamp is passed.
         */
        private fun getGPSPosition(location: Location, optionalTimestamp: String? = null, metaData: JSONObject? = null): JSONObject {
            val gpsPosition = JSONObject()

            gpsPosition.put("ts", optionalTimestamp ?: DateHelper.getTimestampUTC())
            gpsPosition.put("lat", location.latitude)
            gpsPosition.put("lon", location.longitude)
            gpsPosition.put("spd", getSpeed(location))
            gpsPosition.put("b", RoundingUtils.roundBearing(location.bearing))
            gpsPosition.put("hdop", getHDOP(location))

            return gpsPosition
        }

        /**
         * Uses the raw accuracy in metres, without the division by 5 applied in the full payload.
         */
        private fun getHDOP(location: Location): Int {
            return if (location.hasAccuracy()) {
                location.accuracy.toInt()
            } else {
                1
            }
        }

        private fun getMetadata(location: Location, isForeground: Boolean): JSONObject {
            val metaData = JSONObject()

            // From API 31 (S) isMock is read, on older versions isFromMockProvider; either flag or
            // the replay provider name marks the fix as emulated, stored as the string "true" or
            // "false".
            val isEmulated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ((location.isMock) || (location.provider == REPLAY_ROUTE_PROVIDER)).toString()
            } else {
                ((location.isFromMockProvider) || (location.provider == REPLAY_ROUTE_PROVIDER)).toString()
            }

            metaData.put("emulated", isEmulated)
            metaData.put("appInForeground", isForeground.toString())

            return metaData
        }

        // Speed in km/h, capped at 255
        private fun getSpeed(location: Location): Int {
            // Example: 80 m/s is 288 km/h, so 255 is returned.
            val speed = (location.speed * 3.6).toInt()
            return if (speed <= 255) {
                speed
            } else {
                255
            }
        }

        /**
         * Returns the compact object from getGPSPosition as a JSON string.
         */
        fun getGPSPositionString(
            location: Location,
            optionalTimestamp: String? = null,
            metaData: JSONObject? = null
        ): String {
            return getGPSPosition(location, optionalTimestamp, metaData).toString()
        }

    }
}
