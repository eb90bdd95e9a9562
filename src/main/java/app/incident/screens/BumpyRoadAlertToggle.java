/*
 * Switch handler for the bumpy-road alert setting. It sends the stored screen type, FALSE and an
 * alert type derived from the new value to a three-argument callback. Only when switched on does
 * it then pass BUMPY_ROAD to a one-argument callback.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class BumpyRoadAlertToggle implements Function1 {

    public final Function3 onAlertToggle;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final Function1 onBumpyRoad;

    public BumpyRoadAlertToggle(Function3 function3, WarningsSettingsViewModel.BasicWarningUIState uiState3,
                                Function1 function1) {
        onAlertToggle = function3;
        screenState = uiState3;
        onBumpyRoad = function1;
    }

    @Override
    public final Object invoke(Object dataName) {

        // The raw Object argument must be a Boolean: any other type fails the cast, and null fails
        // on unboxing.
        boolean enabled = ((Boolean) dataName).booleanValue();

        SignalScreens screen = screenState.screenType;

        // For example, true gives DEFAULT and false gives SILENT.
        AlertSignalTypes alertType = enabled ? AlertSignalTypes.DEFAULT
                : AlertSignalTypes.SILENT;

        onAlertToggle.invoke(screen, Boolean.FALSE, alertType);

        // Switching off ends after the alert update.
        if (enabled) {
            onBumpyRoad.invoke(SignalScreens.BUMPY_ROAD);
        }

        return Unit.INSTANCE;
    }
}
