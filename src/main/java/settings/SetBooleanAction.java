/*
 * Callback that writes the Boolean fixed at construction into its state; each instance always
 * writes the same value.
 */
package settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetBooleanAction implements kotlin.jvm.functions.Function0 {
    public final MutableState $state;
    public final boolean $value;

    public SetBooleanAction(MutableState state, boolean value) {
        this.$value = value;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // The value is boxed with Boolean.valueOf before it is stored.
        this.$state.setValue(Boolean.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
