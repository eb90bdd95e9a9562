package app.io

import java.io.Reader
import java.io.StringWriter

internal object ReaderUtil {

    /** Default buffer size for copy and read operations */
    private const val DEFAULT_BUFFER_SIZE = 1024 * 8

    /** Reads the whole content of the reader into a string. */
    @JvmStatic
    fun readText(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(DEFAULT_BUFFER_SIZE)
        var count = reader.read(buffer)
        // read returns -1 at end of stream; a count of 0 just loops again. The reader is left
        // open.
        while (count >= 0) {
            writer.write(buffer, 0, count)
            count = reader.read(buffer)
        }
        return writer.toString()
    }
}
