/*
 * Callback that stores the Boolean it receives in the captured MutableState.
 */
package onboarding.landing;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {

    public final MutableState visibleState;

    public BooleanStateSetter(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object value) {
        // A null or non-Boolean value throws on the cast or the unboxing, and the state is left
        // unchanged.
        visibleState.setValue(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
