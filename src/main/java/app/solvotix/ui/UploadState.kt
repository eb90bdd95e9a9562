package app.solvotix.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log2.AppLog
import rge.tech.usuarios.R
import java.io.File

/**
 * State of the solvotix ticket flow, shared by the activity and its fragments: the picture taken,
 * its upload and the link the server returns for it.
 */
class UploadState(application: Application) : AndroidViewModel(application) {

    enum class Step { LEARN_MORE, TAKE_PICTURE, UPLOAD_PICTURE, WEB, SUCCESS }

    enum class Status { IDLE, UPLOADING, UPLOADED, INVALID_TICKET, UPLOAD_FAILED }

    val picture = MutableLiveData<Bitmap?>()
    val uploadStatus = MutableLiveData(Status.IDLE)
    val url = MutableLiveData<String?>()
    val redirect = MutableLiveData(false)
    val blockBack = MutableLiveData(false)

    var photoPath: String? = null
    var photoUri: Uri? = null

    // set while the camera is open, cleared when a screen of the flow is shown again
    var isPending = false
    var webOpened = false
    var finishRequested = false

    var step: Step? = null
        private set

    val supportUri: Uri
        get() = Uri.parse(getApplication<Application>().getString(R.string.url_support))

    fun track(step: Step) {
        this.step = step
        if (step == Step.SUCCESS) {
            finishRequested = true
        }
    }

    /**
     * Opens the camera on a new file of the app's pictures folder; the fragment receives the
     * result under request code 654.
     */
    fun capture(context: Context, fragment: Fragment) {
        if (isPending) return
        val (file, uri) = try {
            val created = File.createTempFile("ticket_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            created to FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", created)
        } catch (e: Exception) {
            AppLog.logError("Exception creating picture file: $e")
            return
        }
        photoPath = file.absolutePath
        photoUri = uri
        isPending = true
        CaptureImageAction(fragment, uri).invoke()
    }

    fun startPictureSource(ctx: Context, fragment: Fragment) {
        capture(ctx, fragment)
    }

    /**
     * Uploads the picture; a returned link is published through [url]. A rejected picture
     * (a client error) is an invalid ticket, anything else that fails a failed upload.
     */
    suspend fun uploadPhotographToSolvotix(context: Context): Status {
        val status = try {
            val response = UploadPictureCoroutine(context, this).invoke()
            val link = response.body()?.url
            when {
                response.isSuccessful && link != null -> {
                    url.value = link
                    Status.UPLOADED
                }
                response.code() in 400..499 -> Status.INVALID_TICKET
                else -> Status.UPLOAD_FAILED
            }
        } catch (e: Exception) {
            AppLog.logError("Exception uploading picture: $e")
            Status.UPLOAD_FAILED
        }
        if (status == Status.UPLOADED) {
            blockBack.value = true
        }
        return status
    }
}
