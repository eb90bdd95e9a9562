/*
 * Routes a chosen pick type to a launcher. The system photo-picker type launches `launcher` with
 * an image-only request. Any other type, including null, goes to SettingsActions.launchPicker with
 * requestLauncher, and loadProfile is then called on the view model.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import settings.SettingsActions

class GalleryPickerHandler(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val requestLauncher: ActivityResultLauncher<*>,
    private val onDone: ProfileViewModel,
) : SettingsActions.PickListener {
    /**
     * context is cast to Activity in the else branch, so a non-Activity context throws
     * ClassCastException there. loadProfile runs right after launchPicker returns, within the same
     * call.
     */
    override fun onPickResult(type: SettingsActions.PickType?) {
        when (type) {
            SettingsActions.PickType.ANDROID_PHOTO_PICKER -> launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            else -> SettingsActions.launchPicker(context as Activity, type, requestLauncher).also { onDone.loadProfile() }
        }
    }
}
