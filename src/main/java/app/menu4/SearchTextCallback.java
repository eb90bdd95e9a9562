/*
 * Opens the username dialog filled in with the current username. It reads the ProfileViewModel's
 * profile state, puts an empty string in place of a null username, and passes a p1 callback built
 * over the view model.
 */
package app.menu4;

import androidx.compose.foundation.text.input.internal.p1;

import app.profile.ProfileViewModel;
import app.ui.dialogs.EditUsernameDialogViewModel;

import kotlin.Unit;

public final class SearchTextCallback implements kotlin.jvm.functions.Function0 {
    public final EditUsernameDialogViewModel $actions;
    public final ProfileViewModel $viewModel;

    public SearchTextCallback(EditUsernameDialogViewModel editUsernameDialogViewModel, ProfileViewModel profileViewModel) {
        this.$actions = editUsernameDialogViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        ProfileViewModel viewModel = this.$viewModel;
        // The username is read once per invocation, so the dialog starts from the value current at
        // that moment.
        String username = viewModel.getProfileState().getValue().getUsername();
        String text = username == null ? "" : username;
        kotlin.jvm.functions.Function0 callback = new p1(viewModel, 3);
        this.$actions.show(text, callback);
        return Unit.INSTANCE;
    }
}
