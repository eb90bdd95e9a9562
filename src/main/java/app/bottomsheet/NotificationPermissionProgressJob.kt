/*
 * Waits one second on the calling coroutine, then asks the view model to advance its progress.
 */
package app.bottomsheet

import kotlinx.coroutines.delay
import app.bottomsheet.NotificationPermissionViewModel as NotificationPermissionBottomSheetViewModel

class NotificationPermissionProgressJob(private val viewModel: NotificationPermissionBottomSheetViewModel) {
    suspend fun run() {
        delay(1000)
        viewModel.advanceProgress()
    }
}
