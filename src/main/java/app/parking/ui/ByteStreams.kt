package app.parking.ui

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Copies this stream to [out] and returns the number of bytes copied. */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
  // The total is a Long, so copies larger than Int.MAX_VALUE bytes do not overflow.
  var bytesCopied: Long = 0
  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)
  // read returns -1 only at end of stream. A read of 0 bytes keeps the loop going.
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytesCopied += bytes
    bytes = read(buffer)
  }
  return bytesCopied
}

const val NONE_FLAG = 0

const val ALL_FLAG = 0

/**
 * Reads this stream completely, and returns the bytes read
 */
fun InputStream.readBytes(): ByteArray {
    // available() is only an estimate. It only sizes the initial buffer, which grows as needed.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
