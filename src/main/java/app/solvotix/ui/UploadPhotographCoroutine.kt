package app.solvotix.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class UploadPhotographCoroutine(
        val context: Context,
        val viewModel: SolvotixViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused; uploadResult is set only if the upload returns normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadResult.value = viewModel.uploadPhotographToSolvotix(context)
    }

}
