/*
 * Turns a server timestamp into epoch milliseconds and records how far the local clock is from it.
 */
package landeto.cits.sdk.core.model.response.special

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class Timestamp : BaseEvent {

    companion object {
        val TYPE = "Timestamp"

        /**
         * Reads plain digits first, so "1500" gives 1500. Otherwise it tries ISO-8601 with
         * milliseconds and a literal Z, read as UTC. Any other text gives 0.
         */
        private fun parseTimestamp(input: String): Long {
            return try {
                input.toLong()
            }
            catch (e: NumberFormatException) {
                try {
                    // A new formatter is made per call, since SimpleDateFormat keeps mutable
                    // state.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.parse(input).time
                }
                catch (e: Exception) {
                    0
                }
            }
        }
    }

    var timestamp: Long = 0
    var diff: Long = 0

    constructor() : super()

    constructor(root: JSONObject) : super() {
        // Throws if "timestamp" is absent.
        val time = root.getString("timestamp")
        timestamp = parseTimestamp(time)
        // Positive when the local clock is ahead. After a failed parse, the timestamp is 0 and
        // diff equals the current time.
        diff = System.currentTimeMillis() - timestamp
        info.eventID = TYPE
        type = TYPE
    }
}
