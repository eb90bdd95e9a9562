/*
 * Turns a checked value into a signal type and forwards it to a three-argument onToggle callback.
 * The callback receives the state's screenType and soundSignalCanBeLoud along with the type.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ToggleSignalLambda implements Function1<Boolean, Unit> {
    public final Function3 $onToggle;
    public final BasicWarningUIState $state;

    public ToggleSignalLambda(Function3 onToggle, BasicWarningUIState state) {
        this.$onToggle = onToggle;
        this.$state = state;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        Boolean checked = obj;
        // true maps to DEFAULT and false maps to SILENT. For example, unchecking gives
        // onToggle(screenType, soundSignalCanBeLoud, SILENT). A null argument throws on unboxing.
        AlertSignalTypes type = checked.booleanValue() ? AlertSignalTypes.DEFAULT : AlertSignalTypes.SILENT;
        Function3 function3 = this.$onToggle;
        SignalScreens screenType = this.$state.screenType;
        // Read from the state captured at construction, at the moment of the call.
        Boolean soundSignalCanBeLoud = this.$state.getSoundSignalCanBeLoud();
        function3.invoke(screenType, soundSignalCanBeLoud, type);
        return Unit.INSTANCE;
    }
}
