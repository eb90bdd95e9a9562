/*
 * Click handler that runs the wrapped action only when the state is PLAY_BUTTON. For any other
 * state, null included, it does nothing and still returns Unit.
 */
package dot.onboarding;

import app.animation2.AnimationState;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalClickAction implements Function0 {
    public final AnimationState type;
    public final Function0 action;

    public ConditionalClickAction(AnimationState type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.type == AnimationState.PLAY_BUTTON) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
