/*
 * Callback that runs a wrapped action and then hides something by writing false to the captured
 * visibility state.
 */
package onboarding.landing;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAfterAction implements Function0 {

    public final Function0 action;
    public final MutableState visibleState;

    public HideAfterAction(Function0 action, MutableState visibleState) {
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        // The action runs first; if it throws, the state is never set to false and stays visible.
        action.invoke();
        boolean isVisible = false;
        visibleState.setValue(isVisible);
        return Unit.INSTANCE;
    }
}
