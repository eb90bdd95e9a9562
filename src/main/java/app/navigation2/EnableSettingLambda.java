package app.navigation2;

import flow.transform.y1_2;

/**
 * Each call sets enabledState to true; this lambda never sets it back to false.
 */
public final class EnableSettingLambda implements nc.a_2 {
    public final ActivityEvents owner;

    public EnableSettingLambda(ActivityEvents activityEvents) {
        this.owner = activityEvents;
    }

    @Override
    public final Object invoke() {
        y1_2 mutableStateFlow = this.owner.enabledState;
        Boolean valueOf = Boolean.TRUE;
        mutableStateFlow.k(null, valueOf);
        return yb.b0_2.a;
    }
}
