/*
 * Adapts a Boolean callback to screenContent, calling it with the screen type from the captured
 * warning state and the received value.
 */
package app.incident.screens;

import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 screenContent;
    public final WarningsSettingsViewModel.BasicWarningUIState screenState;

    public SignalScreenSelectionHandler(kotlin.jvm.functions.Function2 screenContent, WarningsSettingsViewModel.BasicWarningUIState screenState) {
        this.screenContent = screenContent;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean obj = (Boolean)input;
        // The cast above throws ClassCastException for a non-Boolean, and this unboxing throws
        // NullPointerException on a null input, both before screenContent runs.
        obj.booleanValue();
        SignalScreens signal = this.screenState.screenType;
        this.screenContent.invoke(signal, obj);
        return Unit.INSTANCE;
    }
}
