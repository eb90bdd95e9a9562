/*
 * View model for the blocker switch, exposing a UI state built from two inputs. The first is
 * whether the SocialMediaBlockerService component is among the system's enabled notification
 * listeners, and the second is the stored socialMediaBlockerPreference. Both are read once in the
 * constructor into MutableStateFlows. They are then combined by DoNotDisturbUiStateCollector and
 * shared as uiState in the view model scope. SocialMediaBlockerCallback updates shareEnabled, and
 * the combined state follows that change.
 */
package app.settings.extra;

import android.app.Application;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.settings5.AppPreferences;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class DoNotDisturbSettingsViewModel extends ViewModel {
    public final Application application;
    public final MutableStateFlow notificationAccessGranted;
    public final MutableStateFlow shareEnabled;
    public final StateFlow<DoNotDisturbUIState> uiState;

    @StabilityInferred(parameters = 1)
    public static final class DoNotDisturbUIState {
        public final boolean isEnabled;
        public final boolean isPermissionGranted;

        public DoNotDisturbUIState() {
            this(false, false);
        }

        public DoNotDisturbUIState(boolean z, boolean z6) {
            this.isEnabled = z;
            this.isPermissionGranted = z6;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoNotDisturbUIState)) {
                return false;
            }
            DoNotDisturbUIState doNotDisturbUIState = (DoNotDisturbUIState) obj;
            return this.isEnabled == doNotDisturbUIState.isEnabled && this.isPermissionGranted == doNotDisturbUIState.isPermissionGranted;
        }

        public final int hashCode() {
            // The hash is 31 times the enabled hash plus the permission hash. For enabled true and
            // permission false that is 1231 * 31 + 1237 = 39398.
            return Boolean.hashCode(this.isPermissionGranted) + (Boolean.hashCode(this.isEnabled) * 31);
        }

        public final String toString() {
            return "DoNotDisturbUIState(isEnabled=" + this.isEnabled + ", isPermissionGranted=" + this.isPermissionGranted + ")";
        }
    }

    @Inject
    public DoNotDisturbSettingsViewModel(Application application) {
        this.application = application;
        // The value is a colon-separated list of listener components, or null when none is set.
        String string = Settings.Secure.getString(application.getContentResolver(), "enabled_notification_listeners");
        String packageName = application.getPackageName();
        // This is a substring match on the package name plus the service class. A null setting
        // yields false without calling contains.
        this.notificationAccessGranted = StateFlowKt.MutableStateFlow(string != null && string.contains(packageName + "/nl.talririx.services.socialmediablocker.SocialMediaBlockerService"));
        this.shareEnabled = StateFlowKt.MutableStateFlow(AppPreferences.getBooleanPref(application, AppPreferences.socialMediaBlockerPreference));
        // This is the third combine input. It only ever holds the all-false default here, and the
        // collector does not use its fields.
        MutableStateFlow create = StateFlowKt.MutableStateFlow(new DoNotDisturbUIState(false, false));
        DoNotDisturbUiStateCollector doNotDisturbUiStateCollector = new DoNotDisturbUiStateCollector(4, null);
        // Order matters here: the collector reads the first value as the permission and the second
        // as enabled.
        Flow[] flowArr = {this.notificationAccessGranted, this.shareEnabled, create};
        Flow flowArrayCombine = kotlinx.coroutines.flow.FlowKt.combine(flowArr[0], flowArr[1], flowArr[2], doNotDisturbUiStateCollector);
        // Sharing stops as soon as the last subscriber leaves. The all-false state is the value
        // seen before the first combination.
        this.uiState = FlowKt.stateIn(flowArrayCombine, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), create.getValue());
    }
}
