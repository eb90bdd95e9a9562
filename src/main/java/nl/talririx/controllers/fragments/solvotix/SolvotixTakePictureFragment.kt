/*
 * Step that asks the user to take a photo. It logs the screen, clears any earlier picture on the
 * shared view model, sets the header and sends first-button taps to
 * SolvotixTakePictureClickListener. It then records TAKE_PICTURE. TakePictureObserver adapts a
 * plain function into a LiveData Observer.
 */
package nl.talririx.controllers.fragments.solvotix

import analytics.logEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.solvotix.ui2.SolvotixTakePictureClickListener
import app.solvotix.ui2.BaseSolvotixFragment
import app.databinding.SplitButtonsBinding
import kotlin.jvm.internal.FunctionAdapter
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R
import app.solvotix.ui.UploadState

class SolvotixTakePictureFragment : BaseSolvotixFragment() {

    override fun getPageTitle(): String = ""

    override val backEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.context.logEvent("solvotix_screen_flow", StringParam("screen", "take_picture"))

        // Resetting to null drops a picture from an earlier pass, and observers of picture receive
        // that null.
        viewModel.picture.value = null

        setHeader(R.drawable.header_ticket_coffee, R.string.ticket_picture_title, R.string.ticket_picture_main_text, R.string.ticket_picture_button_text)
        applyThemeColors(R.color.header_ticket_document, null)

        (binding as SplitButtonsBinding?)?.apply {
            firstButton.setOnClickListener(SolvotixTakePictureClickListener(this@SolvotixTakePictureFragment))
        }

        viewModel.track(UploadState.Step.TAKE_PICTURE)
    }

    // Observer that forwards every change to the wrapped function
    class TakePictureObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

        /**
         * Two observers are equal when they wrap the same function, and this also holds for any
         * other Observer that is a FunctionAdapter, not just this class.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        /**
         * Exposes the wrapped function so equals on another adapter can compare against it.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Uses the function's hash so that equal observers hash alike, consistent with equals.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
