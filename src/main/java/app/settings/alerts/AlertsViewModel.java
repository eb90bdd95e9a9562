/*
 * Turns the stored navigation-notification flag of PreferencesStore into a StateFlow bound to this
 * view model's coroutine scope.
 */
package app.settings.alerts;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.settings2.PreferencesStore;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import javax.inject.Inject;

/**
 * Exposes the navigation notification preference as state.
 */
@StabilityInferred(parameters = 0)
public final class AlertsViewModel extends ViewModel {
    public final StateFlow state;
    /**
     * The same store that the state flow reads from.
     */
    public final PreferencesStore repository;

    @Inject
    public AlertsViewModel(Application application, PreferencesStore preferencesStore) {
        this.repository = preferencesStore;
        // Collection of the preference flow starts with the first subscriber and stops as soon as
        // the last one leaves, with a zero timeout; until the flow emits, subscribers see false.
        this.state = kotlinx.coroutines.flow.FlowKt.stateIn(preferencesStore.navigationNotificationEnabled.asFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), Boolean.FALSE);
    }
}
