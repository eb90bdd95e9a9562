/*
 * Maps a boolean to an alert signal type and stores it: true writes AlertSignalTypes.DEFAULT and
 * false writes SILENT into the shared MutableState. If a callback was supplied, it is then called
 * with the boolean and the stored type; a null callback skips that step.
 */
package settings.warnings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

public final class AlertSignalToggleHandler implements Function1 {
    public final Function2 callback;
    public final MutableState state;

    public AlertSignalToggleHandler(MutableState state, Function2 callback) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = ((Boolean)value).booleanValue();
        AlertSignalTypes newValue = enabled ? AlertSignalTypes.DEFAULT : AlertSignalTypes.SILENT;
        MutableState st = state;
        st.setValue(newValue);

        Function2 c = callback;
        if (c != null) {
            Boolean enabledObj = enabled;
            // Read back from the state just written, so the callback receives the new type.
            AlertSignalTypes v = (AlertSignalTypes)st.getValue();
            c.invoke(enabledObj, v);
        }
        return Unit.INSTANCE;
    }
}
