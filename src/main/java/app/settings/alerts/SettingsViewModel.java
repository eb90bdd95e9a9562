/*
 * Holds the after-the-trip notification preference as a StateFlow read once from PreferenceKeys at
 * construction; toggleDraraRexNotification updates the flow and writes the preference.
 */
package app.settings.alerts;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.settings5.PreferenceKeys;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class SettingsViewModel extends ViewModel {

    public final Application application;

    public final MutableStateFlow<Boolean> mutableState;

    public final StateFlow<Boolean> state;

    @Inject
    public SettingsViewModel(Application application) {
        this.application = application;
        // The initial value comes from storage, read on the constructing thread.
        this.mutableState = StateFlowKt.MutableStateFlow(PreferenceKeys.talveRaNotificationAfterTheTrip.get(application));
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
    }
    /** The after-the-trip notification switch: shown at once and stored. */
    public final void toggleDraraRexNotification(boolean enabled) {
        // The in-memory value changes first; the stored value is what a newly built instance of
        // this view model reads on construction.
        this.mutableState.setValue(enabled);
        PreferenceKeys.talveRaNotificationAfterTheTrip.putBoolean(this.application, enabled);
    }
}
