package app.incident.screens;

import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel;

import yb.b0_2;

/**
 * Forwards the current screen type and the toggled value to screenContent.
 */
public final class SignalScreenSelectionHandler implements nc.l_2 {
    public final nc.p screenContent;
    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public SignalScreenSelectionHandler(nc.p screenContent, WarningsSettingsViewModel.BasicWarningUIState screenState) {
        this.screenContent = screenContent;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean obj = (Boolean)input;
        // A null input throws NullPointerException here, so nothing is forwarded.
        obj.booleanValue();
        SignalScreens signal = this.screenState.screenType;
        this.screenContent.invoke(signal, obj);
        return b0_2.a;
    }
}
