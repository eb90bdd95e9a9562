package app.menu4;

import app.devicesettings.ActionLambda;
import app.profile.ProfileViewModel;
import app.ui.dialogs.EditBirthDateViewModel;

import kotlin.Unit;

/**
 * Opens the birth date editor and hands it an ActionLambda bound to the profile view model.
 */
public final class ProfileCallback implements kotlin.jvm.functions.Function0 {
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
        return Unit.INSTANCE;
    }
}
