/*
 * Toggles the view model's countdown on each click, reading its timerRunning flag to choose
 * between stopping and starting, and posting a progress value to observers.
 */
package app.hud2;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.report2.ReportViewModel;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class CountdownToggleClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public CountdownToggleClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportViewModel viewModel = this.activity.getViewModel();
        CountDownTimer countdownTimer = viewModel.countdownTimer;
        MutableLiveData<Float> progressValue = viewModel.progressValue;
        if (viewModel.timerRunning) {
            countdownTimer.cancel();
            viewModel.timerRunning = false;
            // Stopping posts null, which differs from the 0 posted on start.
            progressValue.postValue(null);
            return;
        }
        // Progress is reset to 0 before the timer starts, and the flag is set only after start()
        // is called.
        progressValue.postValue(Float.valueOf(0.0f));
        countdownTimer.start();
        viewModel.timerRunning = true;
    }
}
