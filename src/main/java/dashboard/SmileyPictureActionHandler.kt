/*
 * Carries out one chosen smiley picture option: it deletes the saved picture or starts the gallery
 * or camera launcher.
 */
package dashboard

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import nl.talririx.models.enums.SmileyPictureAction
import app.settings5.PreferenceKeys
import smiley.SmileyViewModel

class SmileyPictureActionHandler(
    private val context: Context,
    private val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    private val photoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: Uri,
    private val smileyViewModel: SmileyViewModel,
) {
    fun applyAction(action: SmileyPictureAction?) {
        // A null action throws here before any branch runs.
        when (action!!) {
            SmileyPictureAction.DELETE_CURRENT -> {
                context.deleteFile("fm_smiley.png")
                smileyViewModel.parkingInfo.value = null
            }

            SmileyPictureAction.IMPORT_FROM_GALLERY -> imagePicker.launch("image/*")
            // Both launchers only start the request here. Their results arrive later in whatever
            // callback registered them.
            SmileyPictureAction.TAKE_NEW_ONE -> photoLauncher.launch(photoUri)
        }
        // Without a custom picture the classic smiley is used again
        if (action == SmileyPictureAction.DELETE_CURRENT) PreferenceKeys.smileyModifier.put(context, "CLASSIC")
    }
}
