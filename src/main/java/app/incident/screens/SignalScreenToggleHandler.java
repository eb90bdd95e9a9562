/*
 * Handles a Boolean toggle. It always forwards the captured state's screen type and the value to
 * screenContent. When the value is true, it then also passes RAILWAY_CROSSING to
 * onRailwayCrossing.
 */
package app.incident.screens;

import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenToggleHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 screenContent;
    public final WarningsSettingsViewModel.BasicWarningUIState screenState;
    public final kotlin.jvm.functions.Function1 onRailwayCrossing;

    public SignalScreenToggleHandler(kotlin.jvm.functions.Function2 screenContent, WarningsSettingsViewModel.BasicWarningUIState screenState, kotlin.jvm.functions.Function1 onRailwayCrossing) {
        this.screenContent = screenContent;
        this.screenState = screenState;
        this.onRailwayCrossing = onRailwayCrossing;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean)obj;
        // Unboxing throws NullPointerException for a null input, so in that case neither callback
        // runs.
        boolean booleanValue = enabled;
        SignalScreens signal = this.screenState.screenType;
        this.screenContent.invoke(signal, enabled);
        // Runs after screenContent, so the toggle is already forwarded when onRailwayCrossing is
        // called; a false value calls only screenContent.
        if (booleanValue) {
            SignalScreens railwayCrossing = SignalScreens.RAILWAY_CROSSING;
            this.onRailwayCrossing.invoke(railwayCrossing);
        }
        return Unit.INSTANCE;
    }
}
