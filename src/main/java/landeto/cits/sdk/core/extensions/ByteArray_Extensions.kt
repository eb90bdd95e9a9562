package landeto.cits.sdk.core.extensions

import okio.ByteString
import r70.j
import s70.a_2

/**
 * Returns a Base64 string representation of the [ByteArray] using Bouncy Castle implementation.
 */
fun ByteArray.toBase64String(): String {
    // String.toBouncyCastleBase64 uses this same encoding on the UTF-8 bytes of a string.
    return j.a(a_2.b(this.size, this))
}

/**
 * Converts the [ByteArray] to [ByteString].
 */
fun ByteArray.toByteString(): ByteString {
    return ByteString.of(*this)
}
