/*
 * Exposes PreferencesStore's warning-alert flag as a StateFlow in the view model's scope,
 * collected only while subscribed and starting from false.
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

@StabilityInferred(parameters = 0)
public final class TalveRaViewModel extends ViewModel {

    public final PreferencesStore preferencesStore;

    public final StateFlow state;

    @Inject
    public TalveRaViewModel(Application application, PreferencesStore preferencesStore) {
        this.preferencesStore = preferencesStore;
        Boolean bool = Boolean.FALSE;
        // A zero stop timeout ends collection of the preference flow the moment the last
        // subscriber leaves, and the last value stays cached for the next subscriber.
        this.state = kotlinx.coroutines.flow.FlowKt.stateIn(preferencesStore.warningAlertEnabled.asFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), bool);
    }
}
