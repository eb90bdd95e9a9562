/*
 * View model for the achievement notification switch, holding one boolean in a StateFlow that the
 * screen observes through uiState. The constructor seeds the flow from the stored preference.
 * onDetailsNotificationsChanged writes the preference and then reads it back into the flow, and
 * verifyEnabledNotifications reads it back again on demand.
 */
package app.settings.extra;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.progress.PrefKeys;
import app.analytics2.AnalyticsLogger;
import nl.talririx.fmcore.data.model.StringParam;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class AchievementViewModel extends ViewModel {
    public final Application application;
    public final StateFlow<AchievementUIState> uiState;
    /**
     * Writable source behind uiState; uiState is its read-only view.
     */
    public final MutableStateFlow<AchievementUIState> uiStateFlow;

    /**
     * Value type compared by its single flag, so setting an equal state on the StateFlow emits
     * nothing new.
     */
    @StabilityInferred(parameters = 1)
    public static final class AchievementUIState {
        public final boolean achievementNotificationEnabled;

        /**
         * The default state has notifications off.
         */
        public AchievementUIState() {
            this(false);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AchievementUIState)) {
                return false;
            }
            return this.achievementNotificationEnabled == ((AchievementUIState) obj).achievementNotificationEnabled;
        }

        public final int hashCode() {
            return Boolean.hashCode(this.achievementNotificationEnabled);
        }

        public final String toString() {
            return "AchievementUIState(achievementNotificationEnabled=" + this.achievementNotificationEnabled + ")";
        }

        public AchievementUIState(boolean z) {
            this.achievementNotificationEnabled = z;
        }
    }

    @Inject
    public AchievementViewModel(Application application) {
        this.application = application;
        // The initial state comes from the stored preference at construction time.
        MutableStateFlow create = StateFlowKt.MutableStateFlow(new AchievementUIState(PrefKeys.achievementNotificationsEnabled.getBoolean(application)));
        this.uiStateFlow = create;
        this.uiState = FlowKt.asStateFlow(create);
    }
    /** The switch: the choice is stored, the stored value is shown, and the requested one is logged. */
    public final void onDetailsNotificationsChanged(boolean enabled) {
        PrefKeys.achievementNotificationsEnabled.putBoolean2(application, enabled);
        // Reading the value back, instead of using enabled directly, makes the screen show what
        // the store actually holds.
        uiStateFlow.setValue(new AchievementUIState(PrefKeys.achievementNotificationsEnabled.getBoolean(application)));
        // The parameter value is the string true or false, matching the requested value.
        AnalyticsLogger.logEventWithParams(application, "settings_achievements_notification_toggle",
                new StringParam[]{new StringParam("value", String.valueOf(enabled))});
    }

    /** On resume the stored value is read again, so a change made elsewhere shows. */
    public final void verifyEnabledNotifications() {
        // If the stored value is unchanged, the equal state causes no new emission.
        uiStateFlow.setValue(new AchievementUIState(PrefKeys.achievementNotificationsEnabled.getBoolean(application)));
    }
}
