/*
 * Step that previews the captured photo and offers two actions: retake it with the second button,
 * or upload it with the first. It observes three LiveData values on the shared view model:
 * picture, uploadStatus and url. Each is observed through UploadPictureObserver bound to the view
 * lifecycle, so each handler reacts to state changes. The finishOnResume flag lets the host
 * activity close the next time this fragment resumes.
 */
package nl.talririx.controllers.fragments.solvotix

import analytics.logEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.solvotix.ui2.BaseSolvotixFragment
import app.solvotix.ui2.PictureResultHandler
import app.solvotix.ui2.BitmapPreviewConsumer
import app.solvotix.ui2.UploadClickListener
import app.bledevices.adapters.SolvotixUploadHandler
import app.config2.ReportCache
import app.databinding.SplitButtonsBinding
import kotlin.jvm.internal.FunctionAdapter
import achievements.ActionClickListener
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R
import app.solvotix.ui.UploadState

class SolvotixUploadPictureFragment : BaseSolvotixFragment() {

    override fun getPageTitle(): String = ""

    /**
     * This is evaluated once, when the fragment is constructed, so a later change to
     * ReportCache.isReported does not affect this instance.
     */
    override val backEnabled = !ReportCache.isReported

    /**
     * This field is only read in onResume; once it is true, any later resume finishes the host
     * activity.
     */
    var finishOnResume = false

    override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.logEvent("solvotix_screen_flow", StringParam("screen", "upload_picture"))

        (binding as SplitButtonsBinding?)?.apply {

            secondButton.apply {
                visibility = View.VISIBLE
                // ActionClickListener receives the fragment and the value 1, and the button text
                // is set to the retake-photo label.
                setOnClickListener(ActionClickListener(this@SolvotixUploadPictureFragment, 1))
                setText(getString(R.string.ticket_recreate_photo))
            }

            // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
            firstIcon.visibility = View.INVISIBLE

            // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped
            // when the view is destroyed and added again on the next onViewCreated.
            viewModel.picture.observe(viewLifecycleOwner, UploadPictureObserver(BitmapPreviewConsumer(this)))

            secondText.text = getString(R.string.ticket_photo_is_created)
            firstText.text = getString(R.string.ticket_redirect_solvotix)

            firstButton.apply {

                viewModel.uploadStatus.observe(viewLifecycleOwner, UploadPictureObserver(SolvotixUploadHandler(this@SolvotixUploadPictureFragment)))
                // PictureResultHandler gets 0, the first button itself and the fragment.
                viewModel.url.observe(viewLifecycleOwner, UploadPictureObserver(PictureResultHandler(0, this, this@SolvotixUploadPictureFragment)))

                setButtonText(getString(R.string.ticket_upload_photo))
                setOnClickListener(UploadClickListener(this@SolvotixUploadPictureFragment))
            }

            // Both theme color arguments are given here, whereas the other steps pass null for the
            // second.
            applyThemeColors(R.color.fm_white, R.color.fm_black)
        }

        viewModel.track(UploadState.Step.UPLOAD_PICTURE)
    }

    // Observer that forwards every change to the wrapped function
    class UploadPictureObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
