package landeto.cits.sdk.core.extensions

import okio.ByteString
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Base64

/**
 * Returns a Base64 string representation of the [ByteArray] using Bouncy Castle implementation.
 */
fun ByteArray.toBase64String(): String {
    // String.toBouncyCastleBase64 uses this same encoding on the UTF-8 bytes of a string.
    return Strings.fromByteArray(Base64.encode(this, 0, this.size))
}

/**
 * Converts the [ByteArray] to [ByteString].
 */
fun ByteArray.toByteString(): ByteString {
    return ByteString.of(*this)
}
