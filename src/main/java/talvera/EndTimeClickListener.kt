package talvera

import android.app.TimePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens a 24-hour time picker at the edited end time; the picked time goes to
 * EndTimePickerListener.
 */
internal class EndTimeClickListener(val dialog: TripTimeDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val calendar = Calendar.getInstance().apply { time = dialog.currentEndTime }
        TimePickerDialog(
            dialog.context,
            rge.tech.usuarios.R.style.Theme_Default_Dialog_TimePicker,
            EndTimePickerListener(dialog),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }
}
