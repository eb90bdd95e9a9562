/*
 * Holds the dash screen's state as three booleans in DashState and publishes it to readers as a
 * read-only StateFlow. The constructor seeds a MutableStateFlow with all three flags false and
 * wraps it with asStateFlow. It then launches UpdateUiCoroutine in viewModelScope, handing it this
 * view model so it can write new states into stateFlow. Readers collect state; writes go through
 * stateFlow.
 */
package app.menu.dash;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

import app.settings2.PreferencesStore;

@StabilityInferred(parameters = 0)
public final class DashViewModel extends ViewModel {
    public final Application application;
    public final PreferencesStore repository;
    /**
     * Read-only view over stateFlow, so it shows the latest value written there.
     */
    public final StateFlow state;
    public final MutableStateFlow stateFlow;

    @StabilityInferred(parameters = 1)
    public static final class DashState {
        public final boolean dashIsTripHistoryDevice;
        public final boolean parkingActive;
        public final boolean tripHistoryActive;

        public DashState() {
            this(false, false, false);
        }

        /**
         * All three flags are compared, so two states with equal flags are equal. StateFlow relies
         * on this to ignore a value equal to the current one.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DashState)) {
                return false;
            }
            DashState dashState = (DashState)other;
            if (this.parkingActive != dashState.parkingActive) {
                return false;
            }
            if (this.tripHistoryActive != dashState.tripHistoryActive) {
                return false;
            }
            boolean ownDeviceFlag = this.dashIsTripHistoryDevice;
            boolean otherDeviceFlag = dashState.dashIsTripHistoryDevice;
            return ownDeviceFlag == otherDeviceFlag;
        }

        @Override
        public final int hashCode() {
            // Combines the flags with the 31 multiplier so equal states hash alike. For
            // parkingActive true and the others false it gives (1231*31 + 1237)*31 + 1237 =
            // 1222575.
            int result = (Boolean.hashCode(this.parkingActive) * 31 + Boolean.hashCode(this.tripHistoryActive)) * 31;
            return Boolean.hashCode(this.dashIsTripHistoryDevice) + result;
        }

        @Override
        public final String toString() {
            return "DashState(parkingActive=" + this.parkingActive + ", tripHistoryActive=" + this.tripHistoryActive + ", dashIsTripHistoryDevice=" + this.dashIsTripHistoryDevice + ')';
        }

        public DashState(boolean parkingActive, boolean tripHistoryActive, boolean dashIsTripHistoryDevice) {
            super();
            this.parkingActive = parkingActive;
            this.tripHistoryActive = tripHistoryActive;
            this.dashIsTripHistoryDevice = dashIsTripHistoryDevice;
        }
    }

    @Inject
    public DashViewModel(Application application, PreferencesStore repository) {
        super();
        this.application = application;
        this.repository = repository;
        this.stateFlow = StateFlowKt.MutableStateFlow(new DashState(false, false, false));
        this.state = FlowKt.asStateFlow(this.stateFlow);
        // Launched last so stateFlow and state are set before the coroutine can touch them. Mask 3
        // leaves context and start at their defaults, and the job is cancelled with viewModelScope
        // when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new UpdateUiCoroutine(this, null), 3, null);
    }
}
