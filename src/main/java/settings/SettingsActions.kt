package settings

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.account2.AccountManager
import app.photopicker.PhotoAction
import app.photopicker.PhotoPickerListener

/**
 * The profile picture's choices as its handlers (app.profile.GalleryPickerHandler, PhotoPickerHandler)
 * take them, and the activities that carry them out.
 */
object SettingsActions {

    /** A choice of the picture dialog; ANDROID_PHOTO_PICKER is the library pick where the system photo picker exists. */
    enum class PickType { DELETE_CURRENT, PICK_FROM_LIBRARY, TAKE_A_PICTURE, ANDROID_PHOTO_PICKER }

    /** A handler of the picture dialog (PhotoPickerDialog hands its choice on as a PickType). */
    interface PickListener : PhotoPickerListener {
        fun onPickResult(type: PickType?)

        override fun onPhotoAction(action: PhotoAction?) {
            onPickResult(
                when (action) {
                    null -> null
                    PhotoAction.DELETE_CURRENT -> PickType.DELETE_CURRENT
                    PhotoAction.TAKE_A_PICTURE -> PickType.TAKE_A_PICTURE
                    PhotoAction.PICK_FROM_LIBRARY ->
                        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) PickType.ANDROID_PHOTO_PICKER
                        else PickType.PICK_FROM_LIBRARY
                },
            )
        }
    }

    /**
     * Deletes the signed-in user's picture, or starts the gallery or the camera through [launcher] (an
     * activity-for-result launcher, whose result handler takes the picture on). A null type does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchPicker(activity: Activity, type: PickType?, launcher: ActivityResultLauncher<*>) {
        val intentLauncher = launcher as ActivityResultLauncher<Intent>
        when (type) {
            PickType.DELETE_CURRENT -> AccountManager.getInstance(activity).user?.setProfilePicture(null, null)
            PickType.PICK_FROM_LIBRARY, PickType.ANDROID_PHOTO_PICKER ->
                intentLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"))
            PickType.TAKE_A_PICTURE -> intentLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            null -> Unit
        }
    }
}
