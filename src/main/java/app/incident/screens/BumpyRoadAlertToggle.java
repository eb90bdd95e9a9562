package app.incident.screens;

import functions2.l_2;
import functions2.q;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import yb.b0_2;

public final class BumpyRoadAlertToggle implements l_2 {

    public final q onAlertToggle;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final l_2 onBumpyRoad;

    public BumpyRoadAlertToggle(q function3, WarningsSettingsViewModel.BasicWarningUIState uiState3,
                                l_2 function1) {
        onAlertToggle = function3;
        screenState = uiState3;
        onBumpyRoad = function1;
    }

    /**
     * Maps the switch to an alert type: true gives DEFAULT and false gives SILENT. The second
     * argument to onAlertToggle is always FALSE.
     */
    @Override
    public final Object invoke(Object dataName) {

        boolean enabled = ((Boolean) dataName).booleanValue();

        SignalScreens screen = screenState.screenType;

        AlertSignalTypes alertType = enabled ? AlertSignalTypes.DEFAULT
                : AlertSignalTypes.SILENT;

        onAlertToggle.invoke(screen, Boolean.FALSE, alertType);

        // BUMPY_ROAD is reported only when switching on, and only after the alert change has been
        // sent.
        if (enabled) {
            onBumpyRoad.invoke(SignalScreens.BUMPY_ROAD);
        }

        return b0_2.a;
    }
}
