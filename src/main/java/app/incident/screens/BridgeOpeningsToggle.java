/*
 * Switch handler that forwards the new on/off value, with the screen type taken from the stored UI
 * state, to a two-argument callback. When the value is true it also passes BRIDGE_OPENINGS to a
 * one-argument callback, after the first call.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class BridgeOpeningsToggle implements Function1<Boolean, Unit> {
    public final Function2 screenAction;

    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public final Function1 onBridgeOpened;

    public BridgeOpeningsToggle(Function2 function2, WarningsSettingsViewModel.BasicWarningUIState uiState,
                                Function1 function1) {
        screenAction = function2;
        screenState = uiState;
        onBridgeOpened = function1;
    }

    @Override
    public final Unit invoke(Boolean object) {
        boolean dataName = object.booleanValue();

        SignalScreens screen = screenState.screenType;

        // Runs for both true and false, before the conditional call below.
        screenAction.invoke(screen, dataName);

        if (dataName) {
            onBridgeOpened.invoke(SignalScreens.BRIDGE_OPENINGS);
        }

        return Unit.INSTANCE;
    }
}
