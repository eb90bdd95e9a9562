package app.menu4;

import app.devicesettings.ActionLambda;
import app.profile.ProfileViewModel;
import app.ui.dialogs.EditBirthDateViewModel;

import yb.b0_2;

/**
 * Opens the birth date editor and hands it an ActionLambda bound to the profile view model.
 */
public final class ProfileCallback implements nc.a_2 {
    public final EditBirthDateViewModel $actions;
    public final ProfileViewModel $viewModel;

    public ProfileCallback(EditBirthDateViewModel editBirthDateViewModel, ProfileViewModel profileViewModel) {
        this.$actions = editBirthDateViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        ActionLambda action = new ActionLambda(this.$viewModel, 2);
        this.$actions.show(action);
        return b0_2.a;
    }
}
