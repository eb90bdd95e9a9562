/*
 * Opens the gender picker: each call creates an ActionRunner over the ProfileViewModel, hands it
 * to GenderPickerViewModel.show and returns Unit. HomeCallback and ProfileCallback follow the same
 * pattern for their own pickers.
 */
package app.menu4;

import app.composables4.ActionRunner;

import app.bottomsheet.GenderPickerViewModel;
import app.profile.ProfileViewModel;

import kotlin.Unit;

public final class SettingsCallback implements kotlin.jvm.functions.Function0 {
    public final GenderPickerViewModel $actions;
    public final ProfileViewModel $viewModel;

    public SettingsCallback(GenderPickerViewModel genderPickerViewModel, ProfileViewModel profileViewModel) {
        this.$actions = genderPickerViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        ActionRunner callback = new ActionRunner(this.$viewModel, 1);
        this.$actions.show(callback);
        return Unit.INSTANCE;
    }
}
