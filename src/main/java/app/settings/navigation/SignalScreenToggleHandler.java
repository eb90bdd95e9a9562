/*
 * Turns a Boolean callback argument into a toggleWarningEnabled call for the screen type read from
 * the held state.
 */
package app.settings.navigation;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;

public final class SignalScreenToggleHandler implements Function1 {
    public final WarningsSettingsViewModel viewModel;

    public SignalScreenToggleHandler(WarningsSettingsViewModel warningsSettingsViewModel, State state) {
        this.viewModel = warningsSettingsViewModel;
        this.screenState = state;
    }

    public final State screenState;

    @Override
    public final Object invoke(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        // The state is read on each call, not at construction, so the current screen type is used;
        // a value of another type fails the cast.
        SignalScreens signalScreens = ((WarningsSettingsViewModel.BasicWarningUIState) this.screenState.getValue()).screenType;
        this.viewModel.toggleWarningEnabled(signalScreens, enabled);
        return Unit.INSTANCE;
    }
}
