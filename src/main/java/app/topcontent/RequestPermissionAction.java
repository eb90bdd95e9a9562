/*
 * Action that finds the Activity behind the captured context and, if there is one, shows the
 * Bluetooth permission dialog with a callback built from the activity events.
 */
package app.topcontent;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import app.main.ui.MainLambda;
import app.navigation2.ActivityEvents;
import app.settings5.PermissionUtil;
import app.util3.ContextExtensionsKt;

import kotlin.Unit;

public final class RequestPermissionAction implements Function0 {
    public final Context $context;
    public final ActivityEvents $uiState;

    public RequestPermissionAction(Context context, ActivityEvents activityEvents) {
        this.$context = context;
        this.$uiState = activityEvents;
    }

    @Override
    public final Object invoke() {
        Activity findActivity = ContextExtensionsKt.findActivity(this.$context);
        // If no Activity can be found from the context, nothing is shown and the action still
        // returns Unit.
        if (findActivity != null) {
            PermissionUtil.INSTANCE.showBluetoothPermissionDialog(findActivity, new MainLambda(this.$uiState, 2));
        }
        return Unit.INSTANCE;
    }
}
