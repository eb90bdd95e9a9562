/*
 * Switch handler for an alert setting. It sends the screen type from the stored UI state and an
 * alert type chosen from the new value to a three-argument callback. Only when switched on does it
 * then pass BRIDGE_OPENINGS to a one-argument callback.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class BridgeOpeningsAlertToggle implements Function1<Boolean, Unit> {

    public final Function3 onAlertToggle;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final Function1 onBridgeOpened;

    public BridgeOpeningsAlertToggle(Function3 function3, WarningsSettingsViewModel.BasicWarningUIState uiState3,
                                     Function1 function1) {
        onAlertToggle = function3;
        screenState = uiState3;
        onBridgeOpened = function1;
    }

    @Override
    public final Unit invoke(Boolean dataName) {

        boolean enabled = dataName.booleanValue();

        SignalScreens screen = screenState.screenType;

        // For example, invoke(false) sends (screenType, FALSE, SILENT) and invoke(true) sends
        // (screenType, FALSE, DEFAULT).
        AlertSignalTypes alertType = enabled ? AlertSignalTypes.DEFAULT
                : AlertSignalTypes.SILENT;

        // The middle argument is FALSE for both values.
        onAlertToggle.invoke(screen, Boolean.FALSE, alertType);

        // Switching off stops after the alert update; only true reaches the second callback.
        if (enabled) {
            onBridgeOpened.invoke(SignalScreens.BRIDGE_OPENINGS);
        }

        return Unit.INSTANCE;
    }
}
