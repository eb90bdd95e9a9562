package app.topcontent;

import android.app.Activity;
import android.content.Context;

import app.settings5.PermissionUtil;
import app.util3.ContextExtensionsKt;

/**
 * Shows the Bluetooth permission dialog and routes its result to the result callback.
 */
public final class OpenActivityAction implements nc.a_2 {
    public final nc.l_2 $onResult;
    public final Context $context;

    public OpenActivityAction(
            Context context, nc.l_2 function1) {
        this.$context = context;
        this.$onResult = function1;
    }

    @Override
    public final Object invoke() {
        Activity activityFindActivity = ContextExtensionsKt.findActivity(this.$context);
        // If the context leads to no activity, the click does nothing and the callback never runs.
        if (activityFindActivity != null) {
            PermissionUtil.showBluetoothPermissionDialog(activityFindActivity, new ResultCallback(this.$onResult, 0));
        }
        return yb.b0_2.a;
    }
}
