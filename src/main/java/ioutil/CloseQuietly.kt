package ioutil

import java.io.Closeable
import java.io.IOException

/** Closes [closeable] if there is one, ignoring a failure to close. */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (_: IOException) {
    }
}
