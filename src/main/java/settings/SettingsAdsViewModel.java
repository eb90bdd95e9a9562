/*
 * Keeps the advertisement setting for the settings screen. The constructor seeds a
 * MutableStateFlow from the repository, and uiState combines that flow with a default state
 * through SettingsAdsUiStateFunction, shared in the view model's scope while it has collectors.
 * setAdvertisementEnabled writes to the repository and then to the flow, and that makes uiState
 * produce a new state.
 */
package settings;

import android.app.Application;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import javax.inject.Inject;

import advertising.AppComponent;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class SettingsAdsViewModel extends ViewModel {

    public final Application application;
    public final AppComponent advertisementRepository;

    @Inject
    public SettingsAdsViewModel(Application application, AppComponent advertisementRepository) {
        this.application = application;
        this.advertisementRepository = advertisementRepository;

        // This must be assigned before uiState is built below, because combine takes it as an
        // input.
        advertisementEnabledFlow = StateFlowKt.MutableStateFlow(advertisementRepository.isAdvertisementEnabled(application));

        // Nothing updates this second flow, so it only adds the default state (false, -1) as a
        // constant combine input and as the initial value of uiState.
        MutableStateFlow<AdvertisementUIState> previousUiState = StateFlowKt.MutableStateFlow(new AdvertisementUIState());
        // WhileSubscribed with a zero stop timeout stops the combine as soon as the last collector
        // leaves and starts it again for the next one. Until the first combined value arrives,
        // collectors see the default, whose description of -1 is not a string resource.
        uiState = FlowKt.stateIn(
                FlowKt.combine(advertisementEnabledFlow, previousUiState, new SettingsAdsUiStateFunction(this, null)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null),
                previousUiState.getValue());
    }

    @StabilityInferred(parameters = 1)
    public static final class AdvertisementUIState {
        public final boolean advertisementEnabled;
        public final int description;

        public AdvertisementUIState() {
            // The default uses -1 as a no-description marker, so a reader must check for it before
            // resolving a string.
            this(false, -1);
        }

        public AdvertisementUIState(boolean advertisementEnabled, @StringRes int description) {
            this.advertisementEnabled = advertisementEnabled;
            this.description = description;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;

            if (!(object instanceof AdvertisementUIState))
                return false;

            AdvertisementUIState uiState = (AdvertisementUIState) object;

            if (advertisementEnabled != uiState.advertisementEnabled)
                return false;

            return description == uiState.description;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, using the usual 31 multiplier, so
            // equal states always have equal hashes.
            int result = Boolean.hashCode(advertisementEnabled);
            result = 31 * result + Integer.hashCode(description);
            return result;
        }

        @Override
        public String toString() {
            return "AdvertisementUIState(" +
                    "advertisementEnabled=" + advertisementEnabled + ',' +
                    " description=" + description + ')';
        }
    }

    /**
     * Current switch value. Within this class only setAdvertisementEnabled writes it, and combine
     * reads it.
     */
    public final MutableStateFlow<Boolean> advertisementEnabledFlow;

    /** The advertisement switch: stored, then shown. */
    public final void setAdvertisementEnabled(boolean enabled) {
        // The repository is written first so that the description read during the resulting
        // combine already sees the new value.
        advertisementRepository.setAdvertisementEnabled(application, enabled);
        advertisementEnabledFlow.setValue(enabled);
    }
    public final StateFlow<AdvertisementUIState> uiState;
}
