/*
 * Acts on the dialog's current state. Finished and countdown reset the view model, preparing or a
 * failed download show a banner for the activity, and downloading or idle do nothing.
 */
package elbenia

import android.app.Activity
import androidx.compose.runtime.State

class PermissionStateAction(private val launcher: ElbeNiaViewModel, private val activity: Activity?, private val state: State<ElbeNiaViewModel.ElbeNiaDialogState>) :
    () -> Unit {
    override fun invoke() {
        // The state is read when invoked, not at construction, so the latest value decides.
        when (state.value.state) {
            ElbeNiaViewModel.DialogState.Finished -> launcher.reset()
            ElbeNiaViewModel.DialogState.Preparing -> {
                launcher.showBanner(act = activity)
            }
            is ElbeNiaViewModel.DialogState.Countdown -> launcher.reset()
            is ElbeNiaViewModel.DialogState.Downloading -> {
            }
            is ElbeNiaViewModel.DialogState.DownloadFailed -> {
                launcher.showBanner(act = activity)
            }
            ElbeNiaViewModel.DialogState.Idle -> {
            }
        }
    }
}
