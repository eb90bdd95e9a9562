package network

import app.log2.AppLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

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

    /** The gzipped bytes of data, or null when they can't be written. */
    fun zip(data: ByteArray): ByteArray? {
        return try {
            val buffer = ByteArrayOutputStream()
            GZIPOutputStream(buffer).use { it.write(data) }
            buffer.toByteArray()
        } catch (e: Exception) {
            AppLog.logError("Exception gzipping data: $e")
            null
        }
    }
}
