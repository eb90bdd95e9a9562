/*
 * A ByteArrayOutputStream that returns its internal buffer without copying. Only the first size()
 * bytes are written data, and later writes may replace the array.
 */
package app.io

import java.io.ByteArrayOutputStream

internal class ExposedByteStream(
    initialCapacity: Int
) : ByteArrayOutputStream(initialCapacity) {

    fun getBuffer(): ByteArray {
        return buf
    }
}
