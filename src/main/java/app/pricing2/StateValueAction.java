/*
 * Function0 that hands the ProType currently held in a MutableState to a callback each time it
 * runs.
 */
package app.pricing2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pro.ProType;

import kotlin.Unit;

public final class StateValueAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public StateValueAction(MutableState mutableState, Function1 function1) {
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The value is read when invoked, not when built, so the latest selection is passed; a
        // non-ProType value fails at the cast.
        ProType selectedOption = (ProType) this.state.getValue();
        this.callback.invoke(selectedOption);
        return Unit.INSTANCE;
    }
}
