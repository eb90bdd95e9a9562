/*
 * When invoked, asks for the background location permission if the context leads to an Activity
 * and the permission is not yet granted. The request carries a DismissListener built around the
 * TroubleshootViewModel.
 */
package app.settings.extra;

import android.app.Activity;
import android.content.Context;

import app.permissions.PermissionChecker;
import app.util3.ContextExtensionsKt;

public final class BackgroundLocationRequestAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final TroubleshootViewModel troubleshootViewModel;

    @Override
    public final Object invoke() {
        Activity activity = ContextExtensionsKt.findActivity(this.context);
        // A permission request needs an Activity, so when the context wraps none the call just
        // returns Unit without asking.
        if (activity != null) {
            PermissionChecker checker = PermissionChecker.INSTANCE;
            // If the permission is already granted, no dialog appears and no listener is created.
            if (!checker.hasPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                checker.requestPermissions(activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"},
                        new DismissListener(this.troubleshootViewModel));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public BackgroundLocationRequestAction(Context context, TroubleshootViewModel troubleshootViewModel) {
        this.context = context;
        this.troubleshootViewModel = troubleshootViewModel;
    }
}
