/*
 * Upload status observer for the picture fragment that drives the first button's loading animation
 * and shows an error sheet for invalid tickets or failed uploads. UPLOADING starts the animation,
 * and every other status stops it after showing any dialog that applies. Nothing happens when the
 * fragment has no activity or binding.
 */
package app.bledevices.adapters

import app.analytics2.AnalyticsLogger
import app.databinding.SplitButtonsBinding
import dialogs2.UploadDialog
import app.solvotix.ui.UploadState
import app.solvotix.ui2.PictureSourceAction
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment
import nl.talririx.fmcore.data.model.StringParam

class SolvotixUploadHandler(
    private val fragment: SolvotixUploadPictureFragment
) : (UploadState.Status) -> Unit {
    override fun invoke(state: UploadState.Status) {
        // These early returns skip the update once the fragment has lost its activity or binding.
        val activity = fragment.activity ?: return
        val binding = fragment.binding as SplitButtonsBinding? ?: return

        when (state) {
            UploadState.Status.UPLOADING -> binding.firstButton.startLoadingAnimation()
            UploadState.Status.INVALID_TICKET -> {
                // The analytics event is only logged when a context is available.
                fragment.context?.let { ctx ->
                    AnalyticsLogger.logEventWithParams(
                        ctx,
                        "solvotix_screen_flow",
                        StringParam("screen", "photoError")
                    )
                }

                UploadDialog(activity).apply {
                    config = UploadDialog.SheetConfig.INVALID_TICKET
                    pictureSource = PictureSourceAction(fragment, this)
                    onClose = action@{
                        // Closing the sheet finishes the activity unless it is already finishing
                        // or destroyed.
                        if (activity.isFinishing || activity.isDestroyed) return@action
                        activity.finish()
                    }
                }.show()

                binding.firstButton.stopLoadingAnimation()
            }

            UploadState.Status.UPLOAD_FAILED -> {
                UploadDialog(activity).apply {
                    config = UploadDialog.SheetConfig.UPLOAD_FAILED
                }.show()

                binding.firstButton.stopLoadingAnimation()
            }

            else -> binding.firstButton.stopLoadingAnimation()
        }
    }

}
