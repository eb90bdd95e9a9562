/*
 * Click listener that sets the upload fragment's status to UPLOADING, then runs an
 * UploadPhotographCoroutine with the clicked view's context inside the view model's coroutine
 * scope.
 */
package app.solvotix.ui2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.solvotix.ui.UploadPhotographCoroutine
import app.solvotix.ui.UploadState
import kotlinx.coroutines.launch
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment

class UploadClickListener(
    private val fragment: SolvotixUploadPictureFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Cargar las referencis previas
        val viewModel = fragment.viewModel
        val contextRef = v.context

        // update UI
        viewModel.uploadStatus.value = UploadState.Status.UPLOADING

        // viewModelScope ties the upload to the view model's lifetime rather than the view's.
        viewModel.viewModelScope.launch {
            UploadPhotographCoroutine(
                context = contextRef,
                viewModel = viewModel
            ).invoke(this)
        }

    }
}
