package app.interceptor

import android.content.Context
import app.crypto.EncryptUtil
import app.log2.AppLog
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher

/**
 * Gzips and then encrypts each request body with a fresh random 16-byte IV. The sent body is the
 * cipher result's first array followed by its second.
 */
class GzipEncryptInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        var request = chain.request()

        // Get the existing request body.
        val originalBody = request.body
        // Drop out if the request body is null for some reason.
        val originalBodyValue = originalBody
        if (originalBodyValue != null) {
            // A body that cannot be read becomes an empty string, which is still gzipped and
            // encrypted.
            val requestString = try {
                val buffer = Buffer()
                originalBodyValue.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                AppLog.logError("Error writing RequestBody to Buffer")
                ""
            }
            // Compress the request text; null when compression fails.
            val gzipped = try {
                ByteArrayOutputStream(requestString.length).use { byteStream ->
                    GZIPOutputStream(byteStream).use { gzipStream ->
                        gzipStream.write(requestString.toByteArray())
                        // Closing the gzip stream writes its trailer, so it must happen before
                        // toByteArray(). Reading earlier would give truncated gzip data.
                        gzipStream.close()
                        val bytes = byteStream.toByteArray()
                        byteStream.close()
                        bytes
                    }
                }
            } catch (e: Exception) {
                AppLog.logError("Exception gzipping string: $e")
                null
            }
            if (gzipped != null) {
                // Cipher Init
                val iv = ByteArray(16)
                // A new IV per request, so equal bodies never give equal cipher text.
                val secureRandom = SecureRandom()
                secureRandom.nextBytes(iv)
                // Encrypt using a randomly generated IV.
                var finalData = gzipped
                val encryptedData = EncryptUtil.runCipher(context, Cipher.ENCRYPT_MODE, iv, gzipped, null)
                // When encryption returns null, the original request goes out unchanged, not the
                // gzipped bytes.
                if (encryptedData != null) {
                    val changedData = byteArrayOf(*encryptedData.first, *encryptedData.second)
                    finalData = changedData
                    // Override the body, with an octet-stream media type and the new length.
                    val newBody = finalData.toRequestBody("application/octet-stream".toMediaType())

                    // Use the modified body.
                    val requestBuilder = request.newBuilder()

                    // Set the new content-type and length as headers, and replace the old values
                    requestBuilder.header("Content-Type", newBody.contentType().toString())
                    // Both headers are replaced so they describe the encrypted body and not the
                    // original one.
                    requestBuilder.header("Content-Length", newBody.contentLength().toString())
                    // Update the default body to the newBody
                    requestBuilder.method(request.method, newBody)
                    request = requestBuilder.build()
                }
            }
        }

        // Update the call with the new request.
        return chain.proceed(request)
    }
}
