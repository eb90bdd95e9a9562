package nl.talririx.fmcore.models.data

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody,
                           private val progressCallback: (Int) -> Unit) : ResponseBody() {
    /**
     * The source is wrapped once and reused, so the byte count is kept across source() calls.
     */
    private var bufferedSource: BufferedSource? = null

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead: Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // Reports 100 once the source is exhausted. Otherwise it reports the share of a
                // known contentLength read so far (0 when unknown), e.g. 512 of 2048 bytes gives 25.
                progressCallback.invoke( if (bytesRead == -1L) 100 else if (contentLength() <= 0L) 0 else (totalBytesRead.toFloat() / contentLength() * 100).toInt() )
                return bytesRead
            }
        }
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }
}
