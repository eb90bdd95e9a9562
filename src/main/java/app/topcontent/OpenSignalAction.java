/*
 * Click action that only forwards a tap to the notification manager held by the captured
 * ActivityEvents.
 */
package app.topcontent;

import app.navigation2.ActivityEvents;
import app.topnotification.TopNotificationManager;

public final class OpenSignalAction implements kotlin.jvm.functions.Function0 {
    public final ActivityEvents $uiState;

    public OpenSignalAction(ActivityEvents activityEvents) {
        this.$uiState = activityEvents;
    }

    @Override
    public final Object invoke() {
        ((TopNotificationManager) this.$uiState.notificationManager.getValue()).onMessageClicked();
        return kotlin.Unit.INSTANCE;
    }
}
