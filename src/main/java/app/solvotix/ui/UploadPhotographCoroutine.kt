/*
 * Suspending task that awaits uploadPhotographToSolvotix for the stored context and stores its
 * result in the view model's uploadStatus.
 */
package app.solvotix.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class UploadPhotographCoroutine(
        val context: Context,
        val viewModel: UploadState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadStatus.value = viewModel.uploadPhotographToSolvotix(context)
    }

}
