/*
 * Click action that finds the Activity behind the captured Context and, if one is found, opens the
 * Bluetooth permission dialog with a ResultCallback wrapping onResult.
 */
package app.topcontent;

import android.app.Activity;
import android.content.Context;

import app.settings5.PermissionUtil;
import app.util3.ContextExtensionsKt;

public final class OpenActivityAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onResult;
    public final Context $context;

    public OpenActivityAction(
            Context context, kotlin.jvm.functions.Function1 function1) {
        this.$context = context;
        this.$onResult = function1;
    }

    @Override
    public final Object invoke() {
        Activity activityFindActivity = ContextExtensionsKt.findActivity(this.$context);
        // When the context leads to no Activity, nothing happens and onResult is not handed to any
        // dialog.
        if (activityFindActivity != null) {
            PermissionUtil.showBluetoothPermissionDialog(activityFindActivity, new ResultCallback(this.$onResult, 0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
