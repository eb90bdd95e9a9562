/*
 * Handles the confirm tap. It starts the loading animation and clears earlier error styling. If
 * neither time changed it calls onDismiss; otherwise it calls onConfirm with both current times.
 */
package talvera

import android.view.View
import app.databinding.TripTimeDialogBinding

internal class TripTimeConfirmListener(val dialog: TripTimeDialog, val binding: TripTimeDialogBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.actionButton.startLoadingAnimation()
        binding.errorText.visibility = View.GONE
        binding.startTimeText.resetColors()
        binding.endTimeText.resetColors()
        // Date equality compares instants, so a picker reset to the original values still counts
        // as unchanged.
        if (dialog.startTime == dialog.currentStartTime && dialog.endTime == dialog.currentEndTime) {
            dialog.onDismiss()
        } else {
            dialog.onConfirm(dialog.currentStartTime, dialog.currentEndTime)
        }
    }
}
