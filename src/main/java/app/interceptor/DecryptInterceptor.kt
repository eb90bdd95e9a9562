/*
 * Decrypts response bodies as an OkHttp interceptor. After the rest of the chain has produced a
 * response, a body of at least 32 bytes is split into a 16-byte IV and the cipher text, decrypted
 * through EncryptUtil, gunzipped, and swapped in as the new body. This reverses
 * GzipEncryptInterceptor, which gzips, encrypts and puts the IV in front. When a step yields null,
 * the raw bytes are wrapped back in unchanged. Any exception is logged and the original response
 * is returned.
 */
package app.interceptor

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.crypto.EncryptUtil
import app.log2.AppLog
import network.GzipUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import javax.crypto.Cipher

class DecryptInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val response = chain.proceed(chain.request())
        try {
            // A null body throws here, and the catch below then returns the response as it is.
            val originalBody = response.body!!
            val newBuilder = response.newBuilder()

            // The reply keeps the server's Content-Type, or falls back to octet-stream when the
            // header is missing or empty.
            var contentType = response.header("Content-Type", null)
            if (contentType == null || contentType.isNullOrEmpty()) {
                contentType = "application/octet-stream"
            }

            var buffer = Buffer()

            // Peeking lets the first 32 bytes be read without consuming the real body, so a short
            // body can still pass through whole.
            val source = originalBody.source().peek()
            source.request(32L) // Buffer the first 32 bytes.
            // This copies at most 32 bytes. With a 20-byte body the buffer ends at 20, and the
            // length check below returns early.
            buffer.write(source, 32L.coerceAtMost(source.buffer.size))

            // Only try to decrypt bodies of at least 32 bytes
            if (ResponseBody.create(originalBody.contentType(), buffer.size, buffer).contentLength() != 32L) {
                return response
            }

            // bytes() consumes the original body, so every later path must build a new body from
            // byteData.
            val byteData = originalBody.bytes()
            val iv: ByteArray? = if (byteData.size < 16) null else byteData.sliceArray(0 until 16)

            if (iv != null) {
                val cipherText = EncryptUtil.stripIv(byteData)
                if (cipherText != null) {
                    // Decrypt using the stored IV.
                    val decryptedByteArray =
                        EncryptUtil.runCipher(context, Cipher.DECRYPT_MODE, iv, cipherText, null)
                    val decryptedBytes = decryptedByteArray?.second
                    if (decryptedBytes != null) {
                        // The plaintext is expected to be gzip data. A null from unzip falls
                        // through to the raw-bytes body below.
                        val gunzipped = GzipUtil.unzip(decryptedBytes)
                        if (gunzipped != null) {
                            // Create a new response
                            val decryptedBody =
                                gunzipped.toResponseBody(contentType?.toMediaType())
                            newBuilder.body(decryptedBody)
                            return newBuilder.build()
                        }

                    }
                } else {
                    AppLog.logger?.info("[Decrypt] cipherText was null")
                    // getInstance throws IllegalStateException when Firebase is not initialised,
                    // so that case is logged locally instead.
                    try {
                        val consoleErrorLog = FirebaseCrashlytics.getInstance()
                        consoleErrorLog.log("[Decrypt] cipherText was null")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable(
                            "Exception logging to firebase crashlytics",
                            e
                        )
                    }
                }
            } else {
                AppLog.logger?.info("[Decrypt] iv was null")
                try {
                    val consoleErrorLog = FirebaseCrashlytics.getInstance()
                    consoleErrorLog.log("[Decrypt] iv was null")
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable(
                        "Exception logging to firebase crashlytics",
                        e
                    )
                }
            }

            // This is reached when stripIv, runCipher or unzip gave null. The consumed bytes are
            // re-wrapped so the caller still gets a readable body.
            val decryptedBody = byteData.toResponseBody(contentType?.toMediaType())
            newBuilder.body(decryptedBody)
            val newResponse = newBuilder.build()

            // Return new response
            return newResponse
        } catch (e: Exception) {
            AppLog.logException("[Decrypt] Exception occurred", e)
        }

        return response
    }

}
