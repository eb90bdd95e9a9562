/*
 * Requests a trip export from the trip API, writes the response body to a content URI, and posts
 * the outcome to the view model's exportResult. The outcome is a triple of URI, MIME type and
 * success flag. It is also posted when the response carries no data, with the flag left false.
 */
package app.syderel

import android.net.Uri
import app.syderel.SydeRelViewModel as TalveRaExportViewModel
import app.analytics2.AnalyticsLogger
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.network.retry.downloadFile
import okhttp3.ResponseBody
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.enums.ExportFileType
import com.google.firebase.crashlytics.FirebaseCrashlytics
class SaveExportToFileJob(
    private val viewModel: TalveRaExportViewModel,
    private val startDate: String,
    private val endDate: String,
    private val fileExtension: String,
    private val tripType: String,
    private val fileUri: Uri,
    private val fileType: ExportFileType
) {
    suspend fun run() {
        val repository = viewModel.repository
        AnalyticsLogger.logEvent(repository.context, "trip_logging_export_trips", emptyMap())
        // The result is cast to ResultWrapper; only the Success.ResponseWithData case carries a
        // body to save.
        val responseWrapper = callWithRetry(1) {
            repository.tripApi.getExport(startDate, endDate, fileExtension, tripType)
        } as ResultWrapper<*>
        val message = "${viewModel.logTag} Downloading export file: ${responseWrapper.debugMessage()}"
        AppLog.logger?.info(message)
        // An IllegalStateException from Crashlytics is only logged as a warning, so logging
        // trouble never stops the download.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.w("Exception logging to firebase crashlytics", e)
        }
        // Stays false for every wrapper other than ResponseWithData, so observers still receive a
        // failed result.
        var wasSuccess = false
        if (responseWrapper is ResultWrapper.Success.ResponseWithData) {
            val responseBody = responseWrapper.data as ResponseBody
            wasSuccess = downloadFile(viewModel.application, fileUri, responseBody)
        }
        // postValue works from any thread, whichever dispatcher this suspend function resumes on.
        viewModel.exportResult.postValue(Triple(fileUri, fileType.mimeType, wasSuccess))
    }
}
