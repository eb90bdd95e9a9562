/*
 * Switch callback that stores each new Boolean in its state, then passes it on to an optional
 * listener.
 */
package settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanChangeHandler implements Function1 {
    public final Function1 $onChange;
    public final MutableState $isEnabled;

    public BooleanChangeHandler(MutableState isEnabled, Function1 onChange) {
        this.$onChange = onChange;
        this.$isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        // The state is set before the listener runs, so the listener sees the new value; a null
        // listener is skipped.
        this.$isEnabled.setValue(bool);
        Function1 onChange = this.$onChange;
        if (onChange != null) {
            onChange.invoke(bool);
        }
        return Unit.INSTANCE;
    }
}
