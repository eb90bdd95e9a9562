/*
 * Applies a picked hour and minute to the dialog's start time and writes the formatted result into
 * the passed binding's start field.
 */
package talvera

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.databinding.TripTimeDialogBinding
import app.progress.DateFormats
import java.util.Calendar

internal class StartTimePickerListener(val dialog: TripTimeDialog, val binding: TripTimeDialogBinding) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only hour and minute change. For example, 14:05:30 with 9:15 picked becomes 09:15:30 on
        // the same day, and seconds stay intact.
        dialog.currentStartTime = Calendar.getInstance().apply {
            time = dialog.currentStartTime
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }.time
        binding.startTimeText.editText.setText(DateFormats.timeFormat.format(dialog.currentStartTime))
    }
}
