package app.incident.screens;

import functions2.l_2;
import functions2.p;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import yb.b0_2;

public final class BridgeOpeningsToggle implements l_2 {
    public final p screenAction;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final l_2 onBridgeOpened;

    public BridgeOpeningsToggle(p function2, WarningsSettingsViewModel.BasicWarningUIState uiState,
                                l_2 function1) {
        screenAction = function2;
        screenState = uiState;
        onBridgeOpened = function1;
    }

    /**
     * The screen toggle is forwarded first. Only switching on also reports BRIDGE_OPENINGS to
     * onBridgeOpened, so switching off makes exactly one call.
     */
    @Override
    public final Object invoke(Object object) {
        // Throws ClassCastException unless the argument is a Boolean.
        boolean dataName = ((Boolean) object).booleanValue();

        SignalScreens screen = screenState.screenType;

        screenAction.invoke(screen, dataName);

        if (dataName) {
            onBridgeOpened.invoke(SignalScreens.BRIDGE_OPENINGS);
        }

        return b0_2.a;
    }
}
