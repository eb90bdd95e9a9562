/*
 * Runs the wrapped action and then sets the held state to true, returning Unit.
 */
package app.rendavo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThenSetStateLambda implements Function0 {
    public final Function0 action;
    public final MutableState visibleState;

    public ActionThenSetStateLambda(Function0 action, MutableState visibleState) {
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        // Set after the action, so if the action throws, the state keeps its old value.
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
