/*
 * Boolean callback that forwards the value to onToggle. Only when the value is true does it then
 * turn off the speed traps screen through onSecondaryToggle.
 */
package app.menu.compose;

import nl.talririx.models.enums.SignalScreens;

public final class ToggleChainLambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onToggle;
    public final kotlin.jvm.functions.Function2 onSecondaryToggle;

    public ToggleChainLambda(kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function2 onSecondaryToggle) {
        this.onToggle = onToggle;
        this.onSecondaryToggle = onSecondaryToggle;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        // Unboxing here throws NullPointerException for a null value, before onToggle runs.
        boolean enabled = bool;
        onToggle.invoke(bool);
        if (enabled) {
            this.onSecondaryToggle.invoke(SignalScreens.SPEED_TRAPS, Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
