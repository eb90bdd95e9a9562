package app.interceptor

import android.content.Context
import encryption.TextEncryptor
import app.log2.AppLog
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer

/**
 * The Context argument is accepted but never stored or used.
 */
class TextEncryptInterceptor() : Interceptor {
    constructor(context: Context) : this()

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        var request = chain.request()

        // Get the existing request body.
        val originalBody = request.body
        // Drop out if the request body is null for some reason.
        if (originalBody != null) {
            // The replaced body is always declared text/plain, whatever the original type was.
            val contentType = "text/plain".toMediaType()

            // An unreadable body becomes an empty string, which is still encrypted and sent.
            val requestString = try {
                val buffer = Buffer()
                originalBody.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                AppLog.logError("Error writing RequestBody to Buffer")
                ""
            }
            val webRequest = TextEncryptor.toPerforsEncrypt(requestString)
            val newBody = webRequest.toRequestBody(contentType)

            // Use the modified body.
            val requestBuilder = request.newBuilder()

            // Set the new content-type and length as headers, and replace the old values
            requestBuilder.header("Content-Type", newBody.contentType().toString())
            // Content-Type and Content-Length are rewritten to match the encrypted body, whose
            // length differs from the original.
            requestBuilder.header("Content-Length", newBody.contentLength().toString())
            // Update the default body to the newBody
            requestBuilder.method(request.method, newBody)
            request = requestBuilder.build()
        }

        // Update the call with the new request.
        return chain.proceed(request);
    }


}
