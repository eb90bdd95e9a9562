/*
 * Builds a diagnosis archive and sends it to a storage URL with an HTTP PUT. uploadLog first has
 * the data-usage reporter log a summary, then asks DiagnosisUtil to write the zip, and only when
 * that returns true does it read app_diagnosis.zip from the app's files directory and send it; any
 * failure during the send is printed rather than thrown, unless the given scope has been
 * cancelled.
 */
package app.settings5

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import datausage.DataUsageInterceptor
import app.network.retry.CoverageApi
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.ensureActive
import java.io.File

class DiagnosisLogUploader(
    private val context: Context,
    private val keyPrefix: String,
    private val fileName: String,
) {
    suspend fun uploadLog(scope: CoroutineScope) {
        DataUsageInterceptor.DataUsageReporter.logSummary(false)

        if (DiagnosisUtil.zipDiagnosis(context)) {
            try {
                val file = File(context.filesDir, "app_diagnosis.zip")
                val requestBody = file.asRequestBody("application/octect-stream".toMediaTypeOrNull())
                val request = Request.Builder()
                    .method("PUT", requestBody)
                    .url(keyPrefix + fileName)
                    .header("x-amz-acl", "bucket-owner-full-control")
                    .build()
                // The response is closed at once and its status code is never read, so an error
                // reply from the server ends the upload silently, just as a success does.
                FirebasePerfOkHttpClient.execute(CoverageApi.client().newCall(request)).close()
            } catch (e: Exception) {
                // Rethrow if the coroutine has been cancelled
                scope.coroutineContext.ensureActive()
                e.printStackTrace()
            }
        }
    }
}
