/*
 * Time-picker callback that writes the chosen time into the ManualTripViewModel's arrivalTime,
 * measured from its endDateTime.
 */
package app.galvivio;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import org.joda.time.DateTime;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ManualTripViewModel viewModel;

    public EndTimeSetListener(ManualTripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        MutableLiveData<DateTime> liveData = this.viewModel.arrivalTime;
        DateTime dateTime = this.viewModel.endDateTime;
        // Picked values are added, not set: an endDateTime of 08:00 with 14 and 30 gives 22:30
        // that day, and a null endDateTime publishes null.
        liveData.setValue(dateTime != null ? dateTime.plusHours(hours).plusMinutes(minutes) : null);
    }
}
