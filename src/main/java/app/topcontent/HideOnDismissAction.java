/*
 * Dismiss action that sets the visible flag to true, sets the transition target to false, then
 * calls the supplied dismiss callback.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideOnDismissAction implements Function0 {
    public final MutableState<Boolean> $visible;
    public final Function0<Unit> $onDismiss;
    public final MutableTransitionState<Boolean> $transitionState;

    public HideOnDismissAction(MutableTransitionState<Boolean> mutableTransitionState, Function0<Unit> function0, MutableState<Boolean> mutableState) {
        this.$transitionState = mutableTransitionState;
        this.$onDismiss = function0;
        this.$visible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before onDismiss runs, so the callback already sees visible
        // true and the transition targeting false.
        this.$visible.setValue(true);
        this.$transitionState.setTargetState(false);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
