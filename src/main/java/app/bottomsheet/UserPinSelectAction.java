/*
 * Applies a chosen user pin. invoke sets it as the view model's selected pin, stores its enum name
 * in the current-pin preference and logs a userpin_changed event with the pin's metrics value.
 * When the UI state is Show, it also reports the pin through that state's callback, and then it
 * hides the confirmation dialog.
 */
package app.bottomsheet;

import android.app.Application;

import app.analytics2.AnalyticsLogger;
import app.prefs.PrefKey;
import app.progress.PrefKeys;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.enums.UserPin;

public final class UserPinSelectAction implements kotlin.jvm.functions.Function0 {

    public final UserPinViewModel viewModel;
    public final UserPin userPin;
    public final UserPinConfirmSelectionDialogViewModel onSelected;

    public UserPinSelectAction(
            UserPinViewModel viewModel,
            UserPin userPin,
            UserPinConfirmSelectionDialogViewModel onSelected
    ) {
        this.viewModel = viewModel;
        this.userPin = userPin;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        UserPinViewModel viewModel = this.viewModel;
        StringParam[] params = new StringParam[1];
        UserPin userPin = this.userPin;
        // Unlike the app-icon flow, the selected state is set before the preference is written.
        viewModel.selectedPinState.setValue(userPin);

        PrefKey key = PrefKeys.currentUserPin;
        Application application = viewModel.application;
        key.putString2(application, userPin.name());

        params[0] = new StringParam("userpin", userPin.getMetrics());
        AnalyticsLogger.logEventWithParams(
                application,
                "userpin_changed",
                params
        );

        UserPinViewModel.UiState state = viewModel.uiState.getValue().state;
        // Any state other than Show skips the callback, so the pin is still stored and logged but
        // no one is notified through it.
        if (state instanceof UserPinViewModel.UiState.Show) {
            UserPinViewModel.UiState.Show show = (UserPinViewModel.UiState.Show) state;
            show.iconUpdatedCallback.invoke(userPin);
        }

        this.onSelected.hide();
        return kotlin.Unit.INSTANCE;
    }
}
