package app.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.Callback
import java.io.ByteArrayOutputStream

/**
 * The crop screen's save (its save button, off the main thread): cuts the picture to the crop
 * frame, writes it as PNG to [saveUri] and ends the screen with RESULT_OK and the PNG bytes under
 * "cropped", which the dashboard's crop result handler decodes. A failure goes to [onError] on
 * the main thread.
 */
class CropSaveTask(
    private val cropImageView: CropImageView,
    private val onError: Callback,
    private val saveUri: Uri,
) : Runnable {

    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            val cropped = cropImageView.croppedBitmap ?: throw IllegalStateException("No image to crop")
            val bytes = ByteArrayOutputStream().use { out ->
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.toByteArray()
            }
            val activity = cropImageView.context as Activity
            activity.contentResolver.openOutputStream(saveUri)?.use { it.write(bytes) }
            main.post {
                activity.setResult(Activity.RESULT_OK, Intent().setData(saveUri).putExtra("cropped", bytes))
                activity.finish()
            }
        } catch (e: Exception) {
            main.post { onError.onError(e) }
        }
    }
}
