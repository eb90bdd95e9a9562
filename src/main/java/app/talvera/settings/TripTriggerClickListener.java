/*
 * Click handler that sets the settings view model's enabled state to true.
 */
package app.talvera.settings;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TripTriggerClickListener implements View.OnClickListener {
    /**
     * Holds the settings fragment, through which the view model is reached on each click.
     */
    public final TalveRaSettingsFragment viewModel;

    public TripTriggerClickListener(TalveRaSettingsFragment talveRaSettingsFragment) {
        this.viewModel = talveRaSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        MutableStateFlow enabledState = this.viewModel.getSettingsViewModel().enabledState;
        Boolean value = Boolean.TRUE;
        // Always sets true and never false; a state flow ignores a value equal to its current one,
        // so clicks while it is already enabled emit nothing new.
        enabledState.setValue(value);
    }
}
