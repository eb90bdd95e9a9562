package app.solvotix.ui

import android.content.Context
import app.core.async.e0_2

internal class UploadPhotographCoroutine(
        val context: Context,
        val viewModel: SolvotixViewModel
) : suspend (e0_2) -> Unit {
    /**
     * scope is unused; uploadResult is set only if the upload returns normally.
     */
    override suspend fun invoke(scope: e0_2) {
        viewModel.uploadResult.value = viewModel.uploadPhotographToSolvotix(context)
    }

}
