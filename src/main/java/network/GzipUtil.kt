package network

import app.log2.AppLog
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object GzipUtil {

    /** The gunzipped bytes of data, or null when data is not gzip. */
    fun unzip(data: ByteArray): ByteArray? {
        return try {
            GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
        } catch (e: Exception) {
            AppLog.logError("Exception gunzipping data: $e")
            null
        }
    }
}
