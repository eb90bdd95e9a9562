/*
 * Applies a picked hour and minute to the dialog's end time and shows the formatted result in the
 * end field.
 */
package talvera

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.progress.DateFormats
import java.util.Calendar

internal class EndTimePickerListener(val dialog: TripTimeDialog) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Date, seconds and milliseconds carry over, so picking the old hour and minute again
        // gives an equal Date.
        dialog.currentEndTime = Calendar.getInstance().apply {
            time = dialog.currentEndTime
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }.time
        dialog.binding.endTimeText.editText.setText(DateFormats.timeFormat.format(dialog.currentEndTime))
    }
}
