/*
 * Computes an HMAC-SHA256 of a string, keyed by another string, and returns it as lowercase hex.
 * Both strings are encoded as UTF-8. The private helper writes two uppercase hex digits per byte,
 * and the extension lowercases them.
 */
package com.pelvario.domain.extensions

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * A missing algorithm and a rejected key both come back as SignatureException, so callers catch
 * one checked type.
 */
fun String.getHasMackPass(secretKey: String): String {
    try {
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance(key.algorithm)
        mac.init(key)
        val hmacData = mac.doFinal(this.toByteArray(Charsets.UTF_8))
        val hmacHex = toHex(hmacData)
        return hmacHex.lowercase(Locale.ROOT)
    } catch (e: NoSuchAlgorithmException) {
        throw SignatureException("error building signature, no such algorithm in device ")
    } catch (e: InvalidKeyException) {
        throw SignatureException("error building signature, invalid key ")
    }
}

private fun toHex(data: ByteArray): String {
    val digits = "0123456789ABCDEF".toCharArray()
    val stringBuilder : StringBuffer = StringBuffer()
    for (element in data) {
        // Masking with 0xF0 before shifting drops sign extension. For byte -1, toInt gives
        // 0xFFFFFFFF, the mask leaves 0xF0, and the shift gives 15, so the digit is F. Byte 0x3A
        // gives "3A".
        stringBuilder.append(digits[element.toInt() and 0xF0 shr 4])
        stringBuilder.append(digits[element.toInt() and 0x0F])
    }

    return stringBuilder.toString()
}
