/*
 * Dialog action that opens the system notification listener settings from the activity behind the
 * context, then hides the dialog.
 */
package app.settings.extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ui.dialogs.ConfirmationDialogViewModel;
import app.util3.ContextExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NotificationAccessSettingsAction implements Function0 {
    public final Context context;
    public final ConfirmationDialogViewModel dialogViewModel;

    public NotificationAccessSettingsAction(Context context, ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.context = context;
        this.dialogViewModel = confirmationDialogViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity findActivity = ContextExtensionsKt.findActivity(this.context);
        if (findActivity != null) {
            // The settings screen is started for a result with request code 9001, so the outcome
            // returns to this activity's onActivityResult under that code.
            findActivity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 9001);
        }
        // Runs even when no activity was found, so the dialog closes either way.
        this.dialogViewModel.hideDialog();
        return Unit.INSTANCE;
    }
}
