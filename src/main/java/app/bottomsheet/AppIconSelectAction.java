/*
 * Applies a chosen app icon. invoke writes the icon's enum name to both the current and the
 * pending icon preference, then logs an appicon_changed event carrying the icon's metric. It then
 * pushes the icon into the view model's selected-icon state and finally hides the confirmation
 * dialog.
 */
package app.bottomsheet;

import android.app.Application;

import app.analytics2.AnalyticsLogger;
import app.prefs.PrefKey;
import app.settings5.PreferenceKeys;
import app.ui.dialogs.ConfirmationDialogViewModel;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AppIcon;

public final class AppIconSelectAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final AppIconViewModel viewModel;
    public final AppIcon appIcon;
    public final ConfirmationDialogViewModel onSelected;

    public AppIconSelectAction(
            AppIconViewModel viewModel,
            AppIcon appIcon,
            ConfirmationDialogViewModel onSelected
    ) {
        this.viewModel = viewModel;
        this.appIcon = appIcon;
        this.onSelected = onSelected;
    }

    @Override
    public final kotlin.Unit invoke() {
        PrefKey key = PreferenceKeys.currentAppIcon;
        AppIconViewModel viewModel = this.viewModel;

        Application application = viewModel.getApplication();
        StringParam[] params = new StringParam[1];
        AppIcon appIcon = this.appIcon;
        key.putString2(application, appIcon.name());

        PrefKey pendingKey = PreferenceKeys.pendingAppIcon;
        pendingKey.putString2(application, appIcon.name());

        params[0] = new StringParam("appicon", appIcon.getMetric());
        AnalyticsLogger.logEventWithParams(
                application,
                "appicon_changed",
                params
        );

        // The selected-icon state is set only after both preference writes and the analytics call
        // have returned, and the dialog is hidden last.
        viewModel.getSelectedIconState().setValue(appIcon);
        this.onSelected.hideDialog();
        return kotlin.Unit.INSTANCE;
    }
}
