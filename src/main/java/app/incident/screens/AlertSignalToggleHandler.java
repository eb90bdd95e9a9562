/*
 * Turns a boolean switch change into alert-signal callbacks. It always reports the captured
 * state's screen with a chosen signal type, and when the switch is turned on it also reports the
 * railway-crossing screen to a second callback.
 */
package app.incident.screens;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class AlertSignalToggleHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onRailwayCrossing;
    public final kotlin.jvm.functions.Function3 onAlertSignal;
    public final BasicWarningUIState state;

    public AlertSignalToggleHandler(kotlin.jvm.functions.Function3 function3, BasicWarningUIState basicWarningUIState, kotlin.jvm.functions.Function1 function1) {
        this.onAlertSignal = function3;
        this.state = basicWarningUIState;
        this.onRailwayCrossing = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing fails on a null or non-Boolean argument before any callback runs.
        boolean enabled = (Boolean) obj;
        SignalScreens signalScreens = this.state.screenType;
        Boolean falseValue = Boolean.FALSE;
        // true maps to DEFAULT and false to SILENT, so enabling sends (screenType, false, DEFAULT)
        // and disabling sends (screenType, false, SILENT).
        AlertSignalTypes alertSignalTypes = enabled ? AlertSignalTypes.DEFAULT : AlertSignalTypes.SILENT;
        this.onAlertSignal.invoke(signalScreens, falseValue, alertSignalTypes);
        // This runs after the signal callback, so a railway-crossing report only ever follows a
        // DEFAULT report.
        if (enabled) {
            this.onRailwayCrossing.invoke(SignalScreens.RAILWAY_CROSSING);
        }
        return kotlin.Unit.INSTANCE;
    }
}
