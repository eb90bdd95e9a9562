package app.profile

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult

/**
 * Result of the gallery or camera activity that the profile picture dialog starts: a picked image comes
 * back as the intent's uri and goes the photo picker's way (PhotoPickHandler: stored in the view model,
 * then the crop screen); a camera shot comes back as its "data" bitmap and is stored the same way. A
 * cancelled result changes nothing.
 */
class PictureResultHandler(
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val onNavigateToCropScreen: () -> Unit,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val uri = data.data
        if (uri != null) {
            PhotoPickHandler(context, viewModel, onNavigateToCropScreen).invoke(uri)
        } else {
            @Suppress("DEPRECATION")
            val bitmap = data.extras?.get("data") as? Bitmap ?: return
            viewModel.updatePicture(bitmap)
            onNavigateToCropScreen()
        }
    }
}
