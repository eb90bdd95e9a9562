/*
 * Time-picker callback that writes the chosen time into the ManualTripViewModel's departureTime,
 * measured from its startDateTime.
 */
package app.galvivio;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import org.joda.time.DateTime;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ManualTripViewModel viewModel;

    public StartTimeSetListener(ManualTripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        MutableLiveData<DateTime> liveData = this.viewModel.departureTime;
        DateTime dateTime = this.viewModel.startDateTime;
        // Picked values are added, not set: a startDateTime of 08:00 with 14 and 30 gives 22:30
        // that day, and a null startDateTime publishes null.
        liveData.setValue(dateTime != null ? dateTime.plusHours(hours).plusMinutes(minutes) : null);
    }
}
