/*
 * Opens the country picker: each call builds a fresh ActionRunner over the ProfileViewModel, hands
 * it to CountryPickerViewModel.show and returns Unit.
 */
package app.menu4;

import app.bottomsheet.CountryPickerViewModel;
import app.composables4.ActionRunner;
import app.profile.ProfileViewModel;

import kotlin.Unit;

public final class HomeCallback implements kotlin.jvm.functions.Function0 {
    public final CountryPickerViewModel $actions;
    public final ProfileViewModel $viewModel;

    public HomeCallback(CountryPickerViewModel countryPickerViewModel, ProfileViewModel profileViewModel) {
        this.$actions = countryPickerViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        // A new runner is created per invocation, so no runner object is shared between two
        // openings of the picker.
        ActionRunner runner = new ActionRunner(this.$viewModel, 1);
        this.$actions.show(runner);
        return Unit.INSTANCE;
    }
}
