package app.menu4;

import androidx.compose.foundation.text.input.internal.y1_2;

import app.bottomsheet.GenderPickerViewModel;
import app.profile.ProfileViewModel;

import kotlin.Unit;

/**
 * Opens the gender picker and hands it a callback bound to the profile view model.
 */
public final class SettingsCallback implements kotlin.jvm.functions.Function0 {
    public final GenderPickerViewModel $actions;
    public final ProfileViewModel $viewModel;

    public SettingsCallback(GenderPickerViewModel genderPickerViewModel, ProfileViewModel profileViewModel) {
        this.$actions = genderPickerViewModel;
        this.$viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        y1_2 callback = new y1_2(this.$viewModel, 2);
        this.$actions.show(callback);
        return Unit.INSTANCE;
    }
}
