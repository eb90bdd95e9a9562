package app.talvera.settings;

import android.view.View;

import flow.transform.y1_2;

/**
 * On every click, passes TRUE to the settings view model's enabledState.
 */
public final class TripTriggerClickListener implements View.OnClickListener {
    public final TalveRaSettingsFragment viewModel;

    public TripTriggerClickListener(TalveRaSettingsFragment talveRaSettingsFragment) {
        this.viewModel = talveRaSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        y1_2 enabledState = this.viewModel.getSettingsViewModel().enabledState;
        Boolean value = Boolean.TRUE;
        // The value is always TRUE. This listener never passes false.
        enabledState.k(null, value);
    }
}
