/*
 * No-argument callback that asks the upload fragment's view model to start choosing a picture
 * source, passing it the upload dialog's context and the fragment.
 */
package app.solvotix.ui2

import dialogs2.UploadDialog
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment

class PictureSourceAction(
    private val fragment: SolvotixUploadPictureFragment,
    private val helper: UploadDialog
) : () -> Unit {

    override fun invoke() {
        // obtener el contexto del dialogo
        val context = helper.context
        fragment.viewModel.startPictureSource(
            ctx = context,
            fragment = fragment
        )
    }

}
