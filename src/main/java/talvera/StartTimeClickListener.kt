package talvera

import android.app.TimePickerDialog
import android.view.View
import app.databinding.TripTimeDialogBinding
import java.util.Calendar

/**
 * Opens a 24-hour time picker at the edited start time; the picked time goes to
 * StartTimePickerListener.
 */
internal class StartTimeClickListener(val dialog: TripTimeDialog, val binding: TripTimeDialogBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        val calendar = Calendar.getInstance().apply { time = dialog.currentStartTime }
        TimePickerDialog(
            dialog.context,
            rge.tech.usuarios.R.style.Theme_Default_Dialog_TimePicker,
            StartTimePickerListener(dialog, binding),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }
}
