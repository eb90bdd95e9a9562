/*
 * Opens the birth date dialog: each call creates an ActionRunner over the ProfileViewModel, passes
 * it to EditBirthDateViewModel.showDialog and returns Unit. HomeCallback and SettingsCallback
 * build the runner the same way for their own pickers.
 */
package app.menu4;

import app.composables4.ActionRunner;
import app.profile.ProfileViewModel;
import app.ui.dialogs.EditBirthDateViewModel;

import kotlin.Unit;

public final class ProfileCallback implements kotlin.jvm.functions.Function0 {
    public final EditBirthDateViewModel $actions;
    public final ProfileViewModel $viewModel;

    public ProfileCallback(EditBirthDateViewModel editBirthDateViewModel, ProfileViewModel profileViewModel) {
        this.$actions = editBirthDateViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        ActionRunner action = new ActionRunner(this.$viewModel, 1);
        this.$actions.showDialog(action);
        return Unit.INSTANCE;
    }
}
