/*
 * Action that requests the POST_NOTIFICATIONS permission through the given launcher. It then marks
 * the notification-permission view model as PROGRESS and starts NotificationPermissionProgressJob
 * in that view model's coroutine scope.
 */
package app.main.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bottomsheet.NotificationPermissionProgressJob;
import bottomsheet.NotificationPermissionState;
import bottomsheet.NotificationPermissionViewModel;

import nl.talririx.fmx.activities.main.MainActivity;

public final class RequestNotificationPermissionAction implements Function0 {
    public final MainActivity activity;
    public final ManagedActivityResultLauncher permissionLauncher;

    public RequestNotificationPermissionAction(ManagedActivityResultLauncher managedActivityResultLauncher, MainActivity mainActivity) {
        this.permissionLauncher = managedActivityResultLauncher;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.TAG_NONE;
        // launch only starts the system request. The answer comes back later through the
        // launcher's callback, so the steps below run before any result is known.
        this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        NotificationPermissionViewModel notificationPermissionViewModel = this.activity.getNotificationPermissionViewModel();
        // getClass() throws NullPointerException at once if the activity returned no view model.
        notificationPermissionViewModel.getClass();
        notificationPermissionViewModel.stateFlow.setValue(NotificationPermissionState.PROGRESS);
        // The job runs in viewModelScope, so its lifetime follows the view model, not the caller
        // of this action.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(notificationPermissionViewModel), null, null, new NotificationPermissionProgressJob(notificationPermissionViewModel, null), 3, null);
        return Unit.INSTANCE;
    }
}
