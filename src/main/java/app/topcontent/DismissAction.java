/*
 * Click handler for a timed banner. It marks the sheet as visible, sets the banner's visibility
 * target to hidden, and then reports the click to the notification manager, in that order. All
 * three writes go to state objects shared with the composable that remembered this action.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;

import app.navigation2.ActivityEvents;
import app.topnotification.TopNotificationManager;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final MutableTransitionState $visibility;
    public final ActivityEvents $uiState;
    public final MutableState $sheetVisible$delegate;

    public DismissAction(
            MutableTransitionState mutableTransitionState,
            ActivityEvents activityEvents,
            MutableState mutableState) {
        this.$visibility = mutableTransitionState;
        this.$uiState = activityEvents;
        this.$sheetVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before the manager callback, so the sheet and visibility values
        // are already updated when onMessageClicked runs.
        this.$sheetVisible$delegate.setValue(Boolean.TRUE);
        this.$visibility.setTargetState(Boolean.FALSE);
        ((TopNotificationManager) this.$uiState.notificationManager.getValue()).onMessageClicked();
        return kotlin.Unit.INSTANCE;
    }
}
