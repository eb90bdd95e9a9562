package app.progress

import android.content.Context
import org.json.JSONObject

/** Writes [value] little-endian into [bytes] at [offset]. */
private fun putIntLittleEndian(value: Int, offset: Int, bytes: ByteArray) {
    // The low byte comes first, so 0x01020304 is written as 04 03 02 01.
    bytes[offset + 0] = value.toByte()
    bytes[offset + 1] = value.ushr(8).toByte()
    bytes[offset + 2] = value.ushr(16).toByte()
    bytes[offset + 3] = value.ushr(24).toByte()
}

/** Reads a little-endian int from [bytes] at [startOffset]. */
private fun getIntLittleEndian(startOffset: Int, bytes: ByteArray): Int =
    (bytes[startOffset + 0].toInt() and 0xff) or
        ((bytes[startOffset + 1].toInt() and 0xff) shl 8) or
        ((bytes[startOffset + 2].toInt() and 0xff) shl 16) or
        ((bytes[startOffset + 3].toInt() and 0xff) shl 24)

/** Stores the current time for [s] in the speedcam correction map. */
internal fun saveTimestamp(context: Context, s: String) {
    // This reads, updates and rewrites the whole map. Saving the same s again overwrites its
    // earlier time.
    val map = DeviceIdProvider.parseJsonMap(PrefKeys.speedcamCorrectionMap.getString(context))
    map[s] = System.currentTimeMillis().toString()
    PrefKeys.speedcamCorrectionMap.putString(context, if (map.isEmpty()) "" else JSONObject(map).toString())
}
