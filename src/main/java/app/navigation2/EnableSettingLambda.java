/*
 * A no-argument callback that switches the owner's enabledState flow to true.
 */
package app.navigation2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EnableSettingLambda implements kotlin.jvm.functions.Function0 {
    public final ActivityEvents owner;

    public EnableSettingLambda(ActivityEvents activityEvents) {
        this.owner = activityEvents;
    }

    @Override
    public final Object invoke() {
        // The flow belongs to the ActivityEvents instance captured at construction.
        MutableStateFlow mutableStateFlow = this.owner.enabledState;
        Boolean valueOf = Boolean.TRUE;
        // A MutableStateFlow ignores a value equal to its current one, so repeat calls emit
        // nothing new.
        mutableStateFlow.setValue(valueOf);
        return kotlin.Unit.INSTANCE;
    }
}
