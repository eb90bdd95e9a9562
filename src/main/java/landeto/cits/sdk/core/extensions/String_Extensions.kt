package landeto.cits.sdk.core.extensions

import android.util.Base64
import okio.ByteString
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Base64 as BouncyCastleBase64
import java.io.UnsupportedEncodingException

/**
 * Decodes a Base64 string.
 */
fun String.fromBase64(): String? {
    // Malformed Base64 makes decode throw IllegalArgumentException; null comes back only when the
    // charset lookup fails.
    val data = Base64.decode(this, Base64.DEFAULT)
    return try {
        String(data, charset("UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        null
    }
}

/**
 * Converts a Bouncy Castle Base64 String to a decoded String.
 */
fun String.fromBase64ToString(): String {
    // Bytes that are not valid UTF-8 become replacement characters instead of raising an error.
    return String(this.fromBouncyCastleBase64(), Charsets.UTF_8)
}

/**
 * Converts a [String] to [ByteString].
 */
fun String.toByteString(): ByteString {
    return ByteString.of(*this.encodeToByteArray())
}

/**
 * Returns a Bouncy Castle decoded Base64 from a String.
 */
fun String.fromBouncyCastleBase64(): ByteArray {
    return BouncyCastleBase64.decode(this)
}

/**
 * Returns a Base64 representation of a String object.
 */
fun String.toBase64(): String {
    val data = try {
        this.toByteArray(charset("UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        null
    }
    // DEFAULT breaks lines every 76 characters and adds a trailing newline, so the output differs
    // from toBouncyCastleBase64.
    return Base64.encodeToString(data, Base64.DEFAULT)
}

/**
 * Returns a Bouncy Castle Base64 representation of a String.
 */
fun String.toBouncyCastleBase64(): String {
    val byteArray = this.toByteArray(Charsets.UTF_8)
    return Strings.fromByteArray(BouncyCastleBase64.encode(byteArray, 0, byteArray.size))
}
