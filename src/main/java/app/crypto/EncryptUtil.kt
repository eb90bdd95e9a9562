/*
 * Runs AES/CBC encryption and decryption with a key built from a configuration key part and an MD5
 * of a version string. runCipher gets the key from deriveKey, runs the cipher in the given mode
 * with the caller's IV, and returns the IV paired with the output, or null on any exception.
 * stripIv separately removes a leading 16-byte block from ciphertext that passes a size check.
 */
package app.crypto

import android.content.Context
import app.analytics.getConfigurationManager
import app.analytics.getNetworkClient
import app.codec.decodeXor
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.progress.buildVersionString
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtil {

    const val NONE = 0

    // Drops the leading 16-byte IV block from the ciphertext
    fun stripIv(data: ByteArray): ByteArray? {
        // Input of 16 bytes or fewer, or input that is not a whole number of 16-byte blocks, is
        // rejected. For example, 32 bytes passes and the last 16 are returned, while 40 bytes
        // returns null.
        if (data.size <= 16 || data.size % 16 != 0) {
            AppLog.getDefaultLogger()?.info("[FMEncryptUtil] Ciphertext size is not a multiple of ivSize")
            try {
                // A failure to log to Crashlytics is caught, so the size check still ends by
                // returning null.
                FirebaseCrashlytics.getInstance().log("[FMEncryptUtil] Ciphertext size is not a multiple of ivSize")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return null
        }
        return data.sliceArray(16..<data.size)
    }

    // The key is the decoded configuration part followed by the MD5 hex of the version, parsed as hex bytes
    fun deriveKey(context: Context, key: String?): SecretKeySpec {
        val codecCoded = getConfigurationManager().getKeyPart(context).decodeXor()

        // A null key falls back to the built version string.
        val version = key ?: run {
            getNetworkClient()
            buildVersionString(1224, "14.0")
        }
        val md5sum = try {
            MessageDigest.getInstance("MD5").apply {
                update(version.toByteArray(Charsets.UTF_8))
            }.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }

        // Each digest byte becomes two lowercase hex digits: adding 0x100 and dropping the first
        // character keeps a leading zero, so 0x0A gives "10a" and then "0a".
        val vsome = md5sum?.joinToString("") { ((it.toInt() and 0xFF) + 0x100).toString(16).substring(1) }
        val code = (codecCoded + vsome)

        // Each pair of hex characters becomes one byte, so "0a1f" yields 0x0A and 0x1F; code must
        // therefore have an even length.
        val secretBytes = ByteArray(code.length / 2)
        for (i in 0 until code.length step 2) {
            secretBytes[i / 2] = ((Character.digit(code[i], 16) shl 4) + Character.digit(code[i + 1], 16)).toByte()
        }

        return SecretKeySpec(secretBytes, "AES")
    }

    fun runCipher(context: Context, mode: Int, iv: ByteArray, data: ByteArray, version: String?): Pair<ByteArray, ByteArray>? {
        return try {
            val key = deriveKey(context, version)
            val ivKey = IvParameterSpec(iv)
            val cyphertext = Cipher.getInstance("AES/CBC/PKCS7PADDING").apply {
                init(mode, key, ivKey)
            }.run {
                // The first element returned is the same IV that was passed in, not one produced
                // by the cipher.
                iv to doFinal(data)
            }
            cyphertext
        } catch (e: Exception) {
            AppLog.logException("Error executing cipher with mode: $mode: ${e.localizedMessage}", e)
            null
        }
    }

}
