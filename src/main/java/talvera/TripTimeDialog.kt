/*
 * Builds the trip time editing view, showing the given start and end times as read-only text. It
 * wires click listeners to both time areas and to the action and cancel buttons. The edits are
 * kept in currentStartTime and currentEndTime, which picker listeners replace. The confirm
 * listener compares them with startTime and endTime. showError undoes the confirm listener's
 * loading state and field resets.
 */
package talvera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TripTimeDialogBinding
import app.progress.DateFormats
import rge.tech.usuarios.R
import tripdetail.DialogActionDispatcher
import tripdetail.TripDateRangeUpdater
import java.util.Date

internal class TripTimeDialog(

    val startTime: Date,
    val endTime: Date,
    context: Context,
    val onConfirm: TripDateRangeUpdater,
    val onDismiss: DialogActionDispatcher
) : ConstraintLayout(context) {

    /**
     * Starts equal to startTime, so confirming an untouched dialog leads to onDismiss rather than
     * onConfirm.
     */
    var currentStartTime: Date = startTime
    var currentEndTime: Date = endTime

    val binding: TripTimeDialogBinding

    init {
        // The layout inflates unattached with this view as parent and is then added as a child.
        binding = TripTimeDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_trip_logging_edit_triptime_dialog, this, false).apply { addView(this) })

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val format = DateFormats.timeFormat

        binding.startTimeText.editText.setText(format.format(startTime))
        binding.startTimeText.disableInput()

        binding.endTimeText.editText.setText(format.format(endTime))
        binding.endTimeText.disableInput()

        binding.startTimeClickView.setOnClickListener(StartTimeClickListener(this, binding))
        binding.endTimeClickView.setOnClickListener(EndTimeClickListener(this))

        binding.actionButton.setOnClickListener(TripTimeConfirmListener(this, binding))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))
    }

    /**
     * Stops the loading animation, marks both time fields and shows the resId text below them.
     */
    fun showError(resId: Int) {
        binding.actionButton.stopLoadingAnimation()
        binding.startTimeText.showError()
        binding.endTimeText.showError()
        binding.errorText.setText(resId)
        binding.errorText.visibility = View.VISIBLE
    }
}
