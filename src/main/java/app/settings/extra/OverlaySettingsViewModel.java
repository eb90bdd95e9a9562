/*
 * Keeps three boolean flows: whether the overlay setting is on, whether the app may draw overlays,
 * and whether background location is granted. Each flow is seeded from current values at
 * construction. The flows are combined through UiStateMapper into one OverlayUIState flow for the
 * screen. setOverlayEnabled stores the preference and then reads it back through the settings
 * component, so uiState follows what was actually saved.
 */
package app.settings.extra;

import app.settings5.AppPreferences;
import android.app.Application;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.permissions.PermissionChecker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import component.AppComponent;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class OverlaySettingsViewModel extends ViewModel {
    public final Application application;
    public final AppComponent settingsRepository;
    public final MutableStateFlow<Boolean> alwaysLocationState;
    public final MutableStateFlow<Boolean> overlayEnabledState;
    public final MutableStateFlow<Boolean> canDrawOverlayState;
    public final kotlinx.coroutines.flow.StateFlow<OverlayUIState> uiState;
    public boolean checked;

    @StabilityInferred(parameters = 1)
    public static final class OverlayUIState {
        /**
         * Immutable snapshot of the three flags. Because equals compares all three, a StateFlow
         * only publishes a new snapshot when at least one flag differs.
         */
        public final boolean alwaysLocationPermission;
        public final boolean canDrawPermission;
        public final boolean overlayEnabled;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverlayUIState)) {
                return false;
            }
            OverlayUIState overlayUIState = (OverlayUIState) obj;
            if (this.overlayEnabled != overlayUIState.overlayEnabled) {
                return false;
            }
            if (this.canDrawPermission != overlayUIState.canDrawPermission) {
                return false;
            }
            return this.alwaysLocationPermission == overlayUIState.alwaysLocationPermission;
        }

        @Override
        public int hashCode() {
            // The usual 31-multiplier hash over the same three fields that equals compares, which
            // keeps the two consistent.
            return (((Boolean.hashCode(this.overlayEnabled) * 31) + Boolean.hashCode(this.canDrawPermission)) * 31) + Boolean.hashCode(this.alwaysLocationPermission);
        }

        @Override
        public String toString() {
            boolean overlayEnabled = this.overlayEnabled;
            boolean canDrawPermission = this.canDrawPermission;
            boolean alwaysLocationPermission = this.alwaysLocationPermission;
            return "OverlayUIState(overlayEnabled=" + overlayEnabled + ", canDrawPermission=" + canDrawPermission + ", alwaysLocationPermission=" + alwaysLocationPermission + ")";
        }

        public OverlayUIState(boolean overlayEnabled, boolean canDrawPermission, boolean z) {
            this.overlayEnabled = overlayEnabled;
            this.canDrawPermission = canDrawPermission;
            this.alwaysLocationPermission = z;
        }

        /**
         * Default state with all three flags false.
         */
        public OverlayUIState() {
            this(false, false, false);
        }
    }

    @Inject
    public OverlaySettingsViewModel(Application application, AppComponent settingsRepository) {
        this.application = application;
        this.settingsRepository = settingsRepository;
        // Each source is read synchronously when the ViewModel is built, from the stored setting,
        // the system overlay check and the permission check.
        this.overlayEnabledState = StateFlowKt.MutableStateFlow(settingsRepository.isOverlayEnabled(application));
        this.canDrawOverlayState = StateFlowKt.MutableStateFlow(Settings.canDrawOverlays(application));
        this.alwaysLocationState = StateFlowKt.MutableStateFlow(PermissionChecker.INSTANCE.hasPermission(application, "android.permission.ACCESS_BACKGROUND_LOCATION"));
        // Snapshot of the three starting values. It is the fourth input to combine and also the
        // value uiState holds until combine first emits.
        final MutableStateFlow initialStateFlow = StateFlowKt.MutableStateFlow(new OverlayUIState(this.overlayEnabledState.getValue().booleanValue(), this.canDrawOverlayState.getValue().booleanValue(), this.alwaysLocationState.getValue().booleanValue()));
        // Sharing runs in viewModelScope with a zero stop timeout, so the combine stops as soon as
        // the last collector leaves, restarts for the next collector, and ends when the ViewModel
        // is cleared.
        this.uiState = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.combine(this.overlayEnabledState, this.canDrawOverlayState, this.alwaysLocationState, initialStateFlow, new UiStateMapper(5, null)), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed$default(kotlinx.coroutines.flow.SharingStarted.Companion, 0L, 0L, 2, null), initialStateFlow.getValue());
    }

    /**
     * Reads the stored overlay flag again and pushes it into overlayEnabledState; uiState then
     * emits only if the value changed.
     */
    public static void updateOverlayState(OverlaySettingsViewModel viewModel) {
        viewModel.overlayEnabledState.setValue(viewModel.settingsRepository.isOverlayEnabled(viewModel.application));
    }
    /** The overlay switch: the setting is stored and read back into the screen's state. */
    public final void setOverlayEnabled(boolean enabled) {
        // The preference must be written before updateOverlayState reads it, or the old value
        // would be published.
        AppPreferences.putBooleanPref(this.application, AppPreferences.OVERLAY_ENABLED, enabled);
        updateOverlayState(this);
    }
}
