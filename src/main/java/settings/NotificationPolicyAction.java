/*
 * Action that opens Android's notification policy access settings screen through the given
 * activity, when there is one.
 */
package settings;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

public final class NotificationPolicyAction implements kotlin.jvm.functions.Function0 {
    public final Activity $activity;
    public final AppStateViewModel $viewModel;

    public NotificationPolicyAction(AppStateViewModel viewModel, Activity activity) {
        this.$viewModel = viewModel;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        // A null activity makes the action a no-op with no error.
        Activity activity = this.$activity;
        // Opens the system screen for granting Do Not Disturb access.
        if (activity != null) {
            Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            // The intent is started as a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
