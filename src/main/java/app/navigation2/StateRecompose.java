/*
 * Captures a navigation state and changed-mask, and replays NavigationViewKt.laneGuidanceItems
 * with them and the given composer when recomposition is requested.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateRecompose implements kotlin.jvm.functions.Function2 {
    public final ActivityEvents.State.NavigationState state;
    public final int flags;

    public StateRecompose(ActivityEvents.State.NavigationState navigationState, int i) {
        this.state = navigationState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR 1 forces the lane guidance to run again. Stored 2 becomes 3 before updateChangedFlags
        // adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationViewKt.laneGuidanceItems(this.state, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
