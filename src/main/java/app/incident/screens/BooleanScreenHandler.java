/*
 * Forwards a switch's new boolean to a two-argument callback, along with the screen type of the
 * captured warning state.
 */
package app.incident.screens;

import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class BooleanScreenHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 onChanged;
    public final BasicWarningUIState state;

    public BooleanScreenHandler(kotlin.jvm.functions.Function2 function2, BasicWarningUIState basicWarningUIState) {
        this.onChanged = function2;
        this.state = basicWarningUIState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The screen type is read from the captured state object on each call. The boolean is
        // passed on boxed, exactly as it was received.
        this.onChanged.invoke(this.state.screenType, (Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }
}
