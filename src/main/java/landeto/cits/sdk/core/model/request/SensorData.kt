/*
 * Holds one timestamped sample of accelerometer and gyroscope readings and serializes a list of
 * samples into a single JSON string. A caller passes samples, a session ID and a base time to
 * generateSensorString, which builds an envelope object and adds one entry per sample with its
 * readings and its time offset from that base. Arrays are compared, hashed and printed by content.
 */
package landeto.cits.sdk.core.model.request

import org.json.JSONArray
import org.json.JSONObject

data class SensorData(
    var accelerometerData : FloatArray = FloatArray(0),
    var gyroscopeData : FloatArray = FloatArray(0),
    val timestamp : Long
    ) {

    companion object {
        private const val TAG = "SensorData"
        private val COORDINATES = arrayOf("X", "Y", "Z")

        private fun generateSensorJson(list: List<SensorData>, sessionId: String, initialDateTimeUnixMS: Long) : JSONObject {
            val sensorDataJson = JSONObject()
            val dataJsonArray = JSONArray()

            sensorDataJson.apply {
                put("type", "motionSensorData")
                put("sessionID",sessionId)
                put("initialDateTimeUnixMS", initialDateTimeUnixMS)
                // Entries keep the order of the input list, and an empty list gives an empty
                // "data" array.
                list.map { data ->
                    dataJsonArray.put(generateSingleSensorEntry(data, initialDateTimeUnixMS)) }
                put("data",dataJsonArray)
            }
            return sensorDataJson
        }

        private fun generateSingleSensorEntry(data: SensorData, initialDateTimeUnixMS: Long) : JSONObject {

            val singleEntryJson = JSONObject()
            // A sample stamped 1500 with a base of 1000 gets an offset of 500, and a sample
            // earlier than the base gets a negative offset.
            val timeOffsetMs = data.timestamp - initialDateTimeUnixMS

            singleEntryJson.apply {
                put("timeOffsetMs",timeOffsetMs)

                // An empty array leaves out its key entirely rather than writing an empty object.
                if (data.accelerometerData.isNotEmpty()) {
                    val x = JSONObject()
                    // Values are keyed X, Y and Z by position, so an array with more than three
                    // values runs past COORDINATES and throws.
                    data.accelerometerData.mapIndexed { index, value ->
                        x.put(COORDINATES[index],value)
                    }
                    put("accelerometer", x)
                }

                if (data.gyroscopeData.isNotEmpty()) {
                    val x = JSONObject()
                    data.gyroscopeData.mapIndexed { index, value ->
                        x.put(COORDINATES[index],value)
                    }
                    put("gyroscope", x)
                }
            }
            return singleEntryJson
        }

        fun generateSensorString(data: List<SensorData>, sessionId: String, initialDateTime: Long): String {
            return generateSensorJson(data, sessionId, initialDateTime).toString()
        }
    }


    override fun equals(other: Any?): Boolean {
        // Plain array equality would compare references, so the readings are compared element by
        // element.
        return (other is SensorData) && (other.timestamp == this.timestamp) &&
                other.accelerometerData.contentEquals(this.accelerometerData) &&
                other.gyroscopeData.contentEquals(this.gyroscopeData)
    }

    override fun hashCode(): Int {
        // Uses content hashes so that samples equal under equals also get the same hash; toInt
        // keeps only the low 32 bits of the timestamp.
        val result = timestamp.toInt() xor accelerometerData.contentHashCode()
        return gyroscopeData.contentHashCode() xor result
    }

    override fun toString(): String {
        return "SensorData(accelerometerData=${accelerometerData.contentToString()}, gyroscopeData=${gyroscopeData.contentToString()}, timestamp=$timestamp)"
    }

}
