/*
 * Reads the achievement-notifications preference once when the view model is built and publishes
 * it as a read-only StateFlow backed by a mutable one.
 */
package app.settings.alerts;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.progress.PrefKeys;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

/**
 * Exposes the stored achievement notifications preference as state.
 */
@StabilityInferred(parameters = 0)
public final class AppStateViewModel extends ViewModel {

    public final Application application;

    public final MutableStateFlow mutableState;

    public final StateFlow state;

    @Inject
    public AppStateViewModel(Application application) {
        this.application = application;
        // The preference is read synchronously on the constructing thread; later preference writes
        // reach the flow only if something sets mutableState.
        this.mutableState = StateFlowKt.MutableStateFlow(PrefKeys.achievementNotificationsEnabled.get(application));
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
    }
}
