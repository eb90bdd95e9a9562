/*
 * Reacts to smiley screen states. A loaded state clears the stored custom picture. A loading state
 * opens the picture options for pro users and sends everyone else to a separate activity.
 */
package dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import nl.talririx.pro.presentation.TelveMexActivity
import app.settings5.PictureOptionsDialog
import app.settings5.SmileyPictureLoader
import smiley.ScreenState
import smiley.SmileyViewModel

/**
 * Because it implements a function type, an instance can be passed directly wherever a ScreenState
 * callback is expected.
 */
class SmileyEventHandler(
    private val context: Context,
    private val smileyViewModel: SmileyViewModel,
    private val dashboardViewModel: DashboardViewModel,
    private val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: Uri,
) : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) {
        when (state) {
            is ScreenState.Loaded -> {
                context.deleteFile("fm_smiley.png")
                smileyViewModel.parkingInfo.value = null
            }

            is ScreenState.Loading -> {
                // Only pro users get the picture dialog, and the handler built here acts on the
                // option chosen in it.
                if (dashboardViewModel.proStatusProvider.isPro(context)) {
                    val handler = SmileyPictureActionHandler(
                        context,
                        imagePicker,
                        cameraLauncher,
                        photoUri,
                        smileyViewModel,
                    )
                    SmileyPictureLoader.loadSmileyPicture(context, PictureOptionsDialog(context, handler))
                } else {
                    context.startActivity(Intent(context, TelveMexActivity::class.java))
                }
            }
        }
    }
}
