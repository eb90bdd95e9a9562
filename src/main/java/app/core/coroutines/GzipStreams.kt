package app.core.coroutines

import app.parking.ui.readBytes
import app.decode.DecodingInputStream
import app.log2.AppLog
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * Reads the whole decoded stream into memory first. If that fails, it retries as a stream, and
 * finally returns this stream unwrapped.
 */
fun InputStream.wrapGzipInput(): InputStream {
    val raw = try {
        this.readBytes()
    } catch (e: IOException) {
        AppLog.logError("Exception reading input stream: $e")
        return this
    }
    return try {
        GZIPInputStream(ByteArrayInputStream(DecodingInputStream(ByteArrayInputStream(raw)).readBytes()))
    } catch (e: IOException) {
        AppLog.logError("Exception with GZIPInputStream: $e")
        try {
            GZIPInputStream(DecodingInputStream(ByteArrayInputStream(raw)))
        } catch (e1: IOException) {
            AppLog.logError("Exception getting GZIPInputStream: $e1")
            // Last fallback: the stream is returned without gzip or decoding.
            ByteArrayInputStream(raw)
        }
    }
}
