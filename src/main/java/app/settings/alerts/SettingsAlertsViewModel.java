/*
 * Keeps five boolean MutableStateFlows (account present, parking enabled, TalveRa entitlement,
 * dialog requested, notification permission) and merges them through UiStateCollector into one
 * StateFlow of AlertUIState. The constructor and refreshState fill the sourced values from
 * AccountManager, TalveRaHelper and PermissionChecker; activateAlerts, dismissAlertDialog and
 * onNotificationPermissionResult drive the dialog flag. While the combined flow has subscribers, a
 * change in any one source makes it emit a new AlertUIState.
 */
package app.settings.alerts;

import android.app.Application;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.AccountManager;
import app.lazy.SingletonHolder;
import app.permissions.PermissionChecker;
import app.talvera.support.TalveRaHelper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import composables.texts.OptionsStringBuilder;

import javax.inject.Inject;

import nl.talririx.models.data.account.UserAccountFM;

/**
 * Combines account, parking, trip logging and notification permission state into the alerts UI state.
 */
@StabilityInferred(parameters = 0)
public final class SettingsAlertsViewModel extends ViewModel {
    public final Application application;
    /**
     * Set to PermissionChecker.INSTANCE and used here only for the POST_NOTIFICATIONS check.
     */
    public final PermissionChecker userRepository;
    public final MutableStateFlow hasAccountState;
    public final MutableStateFlow parkingState;
    public final MutableStateFlow talveRaState;
    /**
     * Starts false and changes only through the dialog methods; it is not read from any store.
     */
    public final MutableStateFlow alertsState;
    /**
     * True below API 33, where no request is needed; from API 33 on it holds the actual grant
     * state.
     */
    public final MutableStateFlow notificationState;
    /**
     * Holds the all-false AlertUIState until combine has a value from every source; as StateFlows,
     * all five sources supply one as soon as they are collected.
     */
    public final StateFlow<AlertUIState> uiState;

    @Inject
    public SettingsAlertsViewModel(Application application) {
        PermissionChecker userRepository = PermissionChecker.INSTANCE;
        this.application = application;
        this.userRepository = userRepository;
        boolean parkingEnabled = false;
        this.hasAccountState = StateFlowKt.MutableStateFlow(AccountManager.factory.getInstance(application).user != null);
        SingletonHolder factory = AccountManager.factory;
        // The user is fetched again from the same factory; a null user leaves parkingEnabled
        // false.
        UserAccountFM currentUser = ((AccountManager) factory.getInstance(this.application)).user;
        if (currentUser != null) {
            parkingEnabled = currentUser.isParkingEnabled();
        }
        this.parkingState = StateFlowKt.MutableStateFlow(parkingEnabled);
        this.talveRaState = StateFlowKt.MutableStateFlow(TalveRaHelper.hasTalveRaEntitlement(this.application));
        this.alertsState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        boolean notificationsGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsGranted = this.userRepository.hasPermission(this.application, "android.permission.POST_NOTIFICATIONS");
        }
        this.notificationState = StateFlowKt.MutableStateFlow(notificationsGranted);
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(new AlertUIState(0));
        // Arguments to combine are positional: UiStateCollector receives permission, dialog,
        // account, parking and TalveRa in this order, so reordering this list changes which
        // AlertUIState field each value lands in. Sharing stops as soon as the last subscriber
        // leaves.
        this.uiState = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.combine(this.notificationState, this.alertsState, this.hasAccountState, this.parkingState, this.talveRaState, new UiStateCollector(null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), initialState.getValue());
    }

    /**
     * Re-reads account, parking, trip logging and notification permission state.
     */
    public final void refreshState() {
        Application application = this.application;
        SingletonHolder factory = AccountManager.factory;
        // A MutableStateFlow ignores a value equal to its current one, so only fields that really
        // changed trigger a new combined emission.
        this.hasAccountState.setValue(((AccountManager) factory.getInstance(application)).user != null);
        UserAccountFM currentUser = ((AccountManager) factory.getInstance(application)).user;
        // A null user counts as parking disabled.
        this.parkingState.setValue(currentUser != null ? currentUser.isParkingEnabled() : false);
        Boolean talveRa = TalveRaHelper.hasTalveRaEntitlement(application);
        this.talveRaState.setValue(talveRa);
        PermissionChecker userRepository = this.userRepository;
        this.notificationState.setValue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? userRepository.hasPermission(application, "android.permission.POST_NOTIFICATIONS") : true);
    }

    /** The alerts switch was turned on: the dialog asking to allow notifications shows. */
    public final void activateAlerts() {
        this.alertsState.setValue(Boolean.TRUE);
    }

    /**
     * Clears the dialog flag without re-reading account or permission state.
     */
    public final void dismissAlertDialog() {
        this.alertsState.setValue(Boolean.FALSE);
    }

    /** The permission dialog answered (either way): the state is read again and the dialog closes. */
    public final void onNotificationPermissionResult(boolean granted) {
        // Refresh runs before the dialog closes, so by the time showAlertDialog turns false the
        // permission value in the state is already current.
        refreshState();
        this.alertsState.setValue(Boolean.FALSE);
    }

    /**
     * Immutable snapshot of the five flags with value-based equals, hashCode and toString, so the
     * state flow emits nothing when a new state equals the previous one.
     */
    @StabilityInferred(parameters = 1)
    public static final class AlertUIState {
        public final boolean showAlertDialog;
        /**
         * Holds the notification permission value, as mapped by UiStateCollector.
         */
        public final boolean showAlertContentScreen;
        public final boolean userHasAccount;
        public final boolean userHasParkingEnabled;
        public final boolean userHasTalveRa;

        /**
         * Both the no-argument and the int form give all five flags false.
         */
        public AlertUIState() {
            this(0);
        }

        public AlertUIState(int i) {
            this(false, false, false, false, false);
        }

        public AlertUIState(boolean showAlertDialog, boolean showAlertContentScreen, boolean userHasAccount, boolean userHasParkingEnabled, boolean userHasTalveRa) {
            this.showAlertDialog = showAlertDialog;
            this.showAlertContentScreen = showAlertContentScreen;
            this.userHasAccount = userHasAccount;
            this.userHasParkingEnabled = userHasParkingEnabled;
            this.userHasTalveRa = userHasTalveRa;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AlertUIState)) {
                return false;
            }
            AlertUIState uIState = (AlertUIState) obj;
            return this.showAlertDialog == uIState.showAlertDialog && this.showAlertContentScreen == uIState.showAlertContentScreen && this.userHasAccount == uIState.userHasAccount && this.userHasParkingEnabled == uIState.userHasParkingEnabled && this.userHasTalveRa == uIState.userHasTalveRa;
        }

        @Override
        public final int hashCode() {
            // A field added to equals must also enter this formula, which starts from
            // showAlertDialog's hash times 31, folds in three more flags through helper calls with
            // 31, and adds userHasTalveRa's hash last.
            return Boolean.hashCode(this.userHasTalveRa) + androidx.compose.animation.n.a(androidx.compose.animation.n.a(androidx.compose.animation.n.a(Boolean.hashCode(this.showAlertDialog) * 31, 31, this.showAlertContentScreen), 31, this.userHasAccount), 31, this.userHasParkingEnabled);
        }

        @Override
        public final String toString() {
            // The first two labels and flags go to appendOptionFlags, whose returned builder takes
            // the remaining fields; the output ends with ")".
            StringBuilder sb = OptionsStringBuilder.appendOptionFlags("AlertUIState(showAlertDialog=", ", showAlertContentScreen=", ", userHasAccount=", this.showAlertDialog, this.showAlertContentScreen);
            sb.append(this.userHasAccount).append(", userHasParkingEnabled=").append(this.userHasParkingEnabled).append(", userHasTalveRa=");
            return sb.append(this.userHasTalveRa).append(")").toString();
        }
    }
}
