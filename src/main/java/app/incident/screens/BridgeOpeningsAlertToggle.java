package app.incident.screens;

import functions2.l_2;
import functions2.q;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import yb.b0_2;

public final class BridgeOpeningsAlertToggle implements l_2 {

    public final q onAlertToggle;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final l_2 onBridgeOpened;

    public BridgeOpeningsAlertToggle(q function3, WarningsSettingsViewModel.BasicWarningUIState uiState3,
                                     l_2 function1) {
        onAlertToggle = function3;
        screenState = uiState3;
        onBridgeOpened = function1;
    }

    /**
     * true gives DEFAULT and false gives SILENT. onAlertToggle always gets FALSE as its second
     * argument.
     */
    @Override
    public final Object invoke(Object dataName) {

        boolean enabled = ((Boolean) dataName).booleanValue();

        SignalScreens screen = screenState.screenType;

        AlertSignalTypes alertType = enabled ? AlertSignalTypes.DEFAULT
                : AlertSignalTypes.SILENT;

        onAlertToggle.invoke(screen, Boolean.FALSE, alertType);

        // BRIDGE_OPENINGS is reported only when switching on, after the alert change was sent.
        if (enabled) {
            onBridgeOpened.invoke(SignalScreens.BRIDGE_OPENINGS);
        }

        return b0_2.a;
    }
}
