/*
 * Switch handler for the blocker. When the current UI state says notification access is not
 * granted, it ignores the requested value and shows a dialog whose action opens the system
 * listener settings. Otherwise it stores the value and sends command 1 or 0 through
 * NotificationCommandSender. It then reads the preference back into the view model's shareEnabled
 * flow, which refreshes the combined UI state.
 */
package app.settings.extra;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.State;

import app.core.coroutines.ContextKt;
import app.settings5.AppPreferences;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function1;

import nl.talririx.account.data.db.AccountDatabaseInvoker;

import notifications.NotificationCommandSender;

import rge.tech.usuarios.R;

import kotlin.Unit;

public final class SocialMediaBlockerCallback implements Function1 {
    public final ConfirmationDialogViewModel dialogViewModel;
    public final Context context;
    public final DoNotDisturbSettingsViewModel viewModel;
    public final State state;

    public SocialMediaBlockerCallback(ConfirmationDialogViewModel confirmationDialogViewModel, Context context, DoNotDisturbSettingsViewModel doNotDisturbSettingsViewModel, State state) {
        this.dialogViewModel = confirmationDialogViewModel;
        this.context = context;
        this.viewModel = doNotDisturbSettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        // The permission is taken from the last UI state; it is not rechecked with the system
        // here.
        if (!((DoNotDisturbSettingsViewModel.DoNotDisturbUIState) this.state.getValue()).isPermissionGranted) {
            Context context = this.context;
            // Each text is loaded through ContextKt.getLocalizedContext rather than through the
            // plain context.
            Context localizedContext = ContextKt.getLocalizedContext(context);
            int i = R.string.social_media_block_setting_permission;
            String string = localizedContext.getString(i);
            int i2 = R.string.social_media_block_setting_permission_explanation;
            String string2 = ContextKt.getLocalizedContext(context).getString(i2);
            int i7 = R.string.social_media_block_setting_confirm_permission;
            String string3 = ContextKt.getLocalizedContext(context).getString(i7);
            int i8 = R.string.close;
            Context localizedContext2 = ContextKt.getLocalizedContext(context);
            ConfirmationDialogViewModel confirmationDialogViewModel = this.dialogViewModel;
            // The third argument is null. NotificationAccessSettingsAction, passed last, opens the
            // settings and hides the dialog.
            confirmationDialogViewModel.showDialog(string, string2, null, string3, localizedContext2.getString(i8), new AccountDatabaseInvoker(confirmationDialogViewModel, 1), new NotificationAccessSettingsAction(context, confirmationDialogViewModel));
        } else {
            DoNotDisturbSettingsViewModel doNotDisturbSettingsViewModel = this.viewModel;
            Application application = doNotDisturbSettingsViewModel.application;
            // The value is stored before the command is sent, and the Boolean is passed on as
            // received.
            AppPreferences.putBooleanPref(application, AppPreferences.socialMediaBlockerPreference, bool);
            if (booleanValue) {
                // Command 1 is sent when switching on, and 0 when switching off.
                NotificationCommandSender.sendCommand(1, application);
            } else {
                NotificationCommandSender.sendCommand(0, application);
            }
            // Reading the stored value back, rather than using the request, makes the UI state
            // match what was saved.
            doNotDisturbSettingsViewModel.shareEnabled.setValue(AppPreferences.getBooleanPref(application, AppPreferences.socialMediaBlockerPreference));
        }
        return Unit.INSTANCE;
    }
}
