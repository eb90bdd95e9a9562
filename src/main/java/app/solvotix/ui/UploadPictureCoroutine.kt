/*
 * Builds a new Retrofit service on each call and uploads the view model's current picture as a
 * base64 JPEG, wrapped in body, data and attributes objects. The base URL is the test one when dev
 * mode or the debug flag is on, otherwise production. The caller receives the Response.
 */
package app.solvotix.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import app.log2.AppLog
import app.network.retry.CoverageApi
import app.settings5.PreferenceKeys
import app.upload.api.UploadPictureApi
import app.url.DebugFlagReader
import retrofit2.Retrofit
import nl.talririx.models.data.solvotix.UploadPictureAttributes
import nl.talririx.models.data.solvotix.UploadPictureBody
import nl.talririx.models.data.solvotix.UploadPictureData
import nl.talririx.models.data.solvotix.UploadPictureResponse
import retrofit2.Response
import rge.tech.usuarios.R
import java.io.ByteArrayOutputStream

internal class UploadPictureCoroutine(
    val context: Context,
    val viewModel: UploadState
) : suspend () -> Response<UploadPictureResponse> {
    override suspend fun invoke(): Response<UploadPictureResponse> {
        val builder = retrofit2.Retrofit.Builder()
        // The dev-mode preference is checked first; the debug flag is read only when it is off,
        // blocking the current thread until DebugFlagReader returns.
        builder.baseUrl(
            context.getString(
                if (PreferenceKeys.appUrlDevMode.isEnabled(context) ||
                    kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { DebugFlagReader.read(context) }
                ) R.string.url_solvotix_test else R.string.url_solvotix_production
            )
        )
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        builder.client(CoverageApi.client())
        val client = builder.build()

        val service = client.create(UploadPictureApi::class.java)

        // A missing or failed picture ends the upload with an exception before anything is sent.
        val photograph = viewModel.picture.value?.let {
            try {
                val baos = ByteArrayOutputStream()
                // Compresses at JPEG quality 80 into memory; the Bitmap itself is left unchanged.
                it.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                val byteArray = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks every 76 characters, so the server receives a
                // wrapped string.
                Base64.encodeToString(byteArray, Base64.DEFAULT)
            } catch (e: Exception) {
                AppLog.logError("Exception encoding bitmap to base64: $e")
                null
            }
        } ?: throw IllegalStateException("No picture available to upload")

        val attributes = UploadPictureAttributes(photograph = photograph)
        val data = UploadPictureData(attributes = attributes)
        val body = UploadPictureBody(data = data)

        return service.uploadPicture(body)
    }

}
